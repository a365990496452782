/*
 * Logs at error level under the tag mt; a null message becomes the text null.
 */
package com.mt.util;

import android.util.Log;

public class LogUtil {
	public static void e(String msg) {
		Log.e("mt", String.valueOf(msg));
	}
}
