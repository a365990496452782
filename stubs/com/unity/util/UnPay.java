// Stand-in for the carrier billing SDK and its info service. start reports the SDK ready; pay
// answers onFail, unpaid, unless a test's own call sets another outcome ("success" or "cancel");
// getInfo posts position and data to http://HOST/info, HOST being the game.server setting when set.
package com.unity.util;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;

import com.unity.net.HttpResult;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

public class UnPay {
	private static String outcome = "fail";

	public static void setOutcome(String value) {
		outcome = value;
	}

	public static void init(Context context) {
		// Nothing to set up here.
	}

	public static void start(Activity activity, Handler handler) {
		handler.sendEmptyMessage(0);
	}

	public static void pay(Activity activity, String code, PayCallBack callBack) {
		switch (outcome) {
		case "success":
			callBack.onSuccess(code);
			break;
		case "cancel":
			callBack.onCancel(code);
			break;
		default:
			callBack.onFail(code);
		}
	}

	public static void getInfo(Context context, String host, final int position, final String data,
			final HttpResult result, boolean flag) {
		final String server = System.getProperty("game.server", host);
		new Thread(() -> {
			try {
				HttpURLConnection conn = (HttpURLConnection) new URL("http://" + server + "/info").openConnection();
				conn.setDoOutput(true);
				try (OutputStream out = conn.getOutputStream()) {
					out.write(("position=" + position + "&data=" + URLEncoder.encode(data, "UTF-8")).getBytes("UTF-8"));
				}
				result.doData(new String(conn.getInputStream().readAllBytes(), "UTF-8"));
			} catch (IOException e) {
				e.printStackTrace();
			}
		}).start();
	}
}
