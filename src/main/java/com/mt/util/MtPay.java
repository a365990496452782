/*
 * Static entry point for payments: start must run first, because pay uses the PayManager that
 * start creates and would otherwise hit null.
 */
package com.mt.util;

import android.app.Activity;

import com.mt.pay.PayCallBack;
import com.torsavio.PayManager;

public class MtPay {
	private static PayManager payManager;

	public static void start(Activity activity) {
		payManager = new PayManager();
	}

	public static void pay(Activity activity, String toolsAlias, PayCallBack callBack) {
		payManager.pay(activity, toolsAlias, callBack);
	}
}
