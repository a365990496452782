package com.torsavio;

import cn.egame.terminal.paysdk.EgamePayListener;

import java.util.Map;

class PayResultListener implements EgamePayListener {
	final PayTask task;
		PayResultListener(PayTask task){
			this.task=task;
		}
		
		@Override
		public void payCancel(Map arg0) {
			if (task.callBack != null) {
				task.callBack.onCancel("道具" + arg0.get("toolsAlias")
						+ "支付已取消");
			}
		}
		@Override
		public void payFailed(Map arg0, int arg1) {
			if (task.callBack != null) {
				task.callBack.onFail("道具" + arg0.get("toolsAlias")
						+ "支付失败：错误代码：" + arg1);
			}
		}
		@Override
		public void paySuccess(Map arg0) {
			if (task.callBack != null) {
				task.callBack.onSuccess("道具" + arg0.get("toolsAlias")
						+ "支付成功");
			}
		}
		
	}
