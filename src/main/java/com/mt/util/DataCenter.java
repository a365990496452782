/*
 * Holds the app id for the whole process; it stays empty until the package-private setter runs.
 */
package com.mt.util;

public class DataCenter {
	private static String appId = "";

	static void setAppId(String id) {
		appId = id;
	}

	public static String getAppId() {
		return appId;
	}
}
