// Stand-in for the TalkingData game analytics SDK: a device id made once; nothing is reported.
package com.tendcloud.tenddata;

import android.content.Context;

import java.util.UUID;

public class TalkingDataGA {
	private static final String deviceId = UUID.randomUUID().toString().replace("-", "");

	public static String getDeviceId(Context context) {
		return deviceId;
	}

	public static void onPause(Context context) {
	}

	public static void onResume(Context context) {
	}
}
