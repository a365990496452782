package com.galvovel.sdk;

import android.app.Activity;

public class SDMK_NOSDK extends SDK_Base {

	public SDMK_NOSDK(Activity activity) {
	}
}
