// Stand-in for the Xiaomi game center SDK's app types.
package com.xiaomi.gamecenter.sdk.entry;

public enum MiAppType {
	offline
}
