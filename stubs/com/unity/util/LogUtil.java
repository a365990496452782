// Stand-in for the carrier billing SDK's log.
package com.unity.util;

import android.util.Log;

public class LogUtil {
	public static void i(String msg) {
		Log.i("UnPay", msg);
	}
}
