/*
 * Runnable that starts an Egame payment for one item alias on the given activity, asking for SMS
 * priority. Results go to a PayResultListener bound to this task, so they reach this task's
 * callBack.
 */
package com.torsavio;

import android.app.Activity;

import cn.egame.terminal.paysdk.EgamePay;

import com.mt.pay.PayCallBack;

import java.util.HashMap;
import java.util.Map;

class PayTask implements Runnable{
	final  PayManager owner;
	final String toolsAlias;
    final  Activity activity;
	final PayCallBack callBack;
	PayTask( PayManager owner,String toolsAlias, Activity activity,PayCallBack callBack){
		this.owner=owner;
		this.toolsAlias=toolsAlias;
		this.activity=activity;
		this.callBack=callBack;
	}
	@Override
	public void run() {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("toolsAlias", toolsAlias);
		map.put("priority", "sms");
		EgamePay.pay(activity, map,
				new PayResultListener(this));
	}

}
