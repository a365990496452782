// Stand-in for China Telecom's egame billing SDK: pay answers payFailed, unpaid. Only a test's own
// call sets another outcome ("success" or "cancel").
package cn.egame.terminal.paysdk;

import android.app.Activity;

import java.util.Map;

public class EgamePay {
	private static String outcome = "fail";

	public static void setOutcome(String value) {
		outcome = value;
	}

	public static void pay(Activity activity, Map<String, Object> params, EgamePayListener listener) {
		switch (outcome) {
		case "success":
			listener.paySuccess(params);
			break;
		case "cancel":
			listener.payCancel(params);
			break;
		default:
			listener.payFailed(params, -1);
		}
	}
}
