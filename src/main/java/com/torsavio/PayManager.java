package com.torsavio;

import android.app.Activity;

import com.mt.pay.PayCallBack;

public class PayManager {

	/** Runs the payment for toolsAlias on the UI thread. */
	public void pay(Activity activity, String toolsAlias, PayCallBack callBack) {
		activity.runOnUiThread(new PayTask(this, toolsAlias, activity, callBack));
	}
}
