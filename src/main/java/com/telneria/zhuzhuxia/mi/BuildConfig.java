package com.telneria.zhuzhuxia.mi;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
