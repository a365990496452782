/*
 * Turns Egame pay results into PayCallBack messages for the PayTask that created it. Cancel,
 * failure and success each build a Chinese text naming the item alias taken from params, and
 * nothing is sent when the task has no callback.
 */
package com.torsavio;

import cn.egame.terminal.paysdk.EgamePayListener;

import java.util.Map;

class PayResultListener implements EgamePayListener {
	final PayTask task;
		PayResultListener(PayTask task){
			this.task=task;
		}
		
		@Override
		public void payCancel(Map params) {
			if (task.callBack != null) {
				task.callBack.onCancel("道具" + params.get("toolsAlias")
						+ "支付已取消");
			}
		}
		@Override
		public void payFailed(Map params, int errorCode) {
			if (task.callBack != null) {
				// The failure text also carries the numeric errorCode from Egame.
				task.callBack.onFail("道具" + params.get("toolsAlias")
						+ "支付失败：错误代码：" + errorCode);
			}
		}
		@Override
		public void paySuccess(Map params) {
			if (task.callBack != null) {
				task.callBack.onSuccess("道具" + params.get("toolsAlias")
						+ "支付成功");
			}
		}
		
	}
