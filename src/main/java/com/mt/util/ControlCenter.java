package com.mt.util;

import android.content.Context;
import android.content.pm.PackageManager;

import com.mt.act.ActData;

public class ControlCenter {

	/**
	 * Reads the app id from the manifest's "appid" meta-data, then fills the activity and gift
	 * lists.
	 */
	public static void init(Context context) {
		try {
			DataCenter.setAppId(context.getPackageManager().getApplicationInfo(
					context.getPackageName(), PackageManager.GET_META_DATA).metaData
					.getString("appid"));
		} catch (Exception e) {
			e.printStackTrace();
		}
		ActData.initActivity(context);
		ActData.initGift(context);
	}
}
