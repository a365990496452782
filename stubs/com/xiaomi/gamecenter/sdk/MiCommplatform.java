// Stand-in for the Xiaomi game center SDK (sign-in and offline billing). Login signs in with code 0
// and a uid made once; billing answers unpaid. Only a test's own call sets another outcome.
package com.xiaomi.gamecenter.sdk;

import android.app.Activity;
import android.content.Context;

import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;
import com.xiaomi.gamecenter.sdk.entry.MiBuyInfoOffline;

import java.util.Random;

public class MiCommplatform {
	private static MiCommplatform instance;
	private static final String uid = String.valueOf(10000000 + new Random().nextInt(90000000));
	private static int loginCode = 0;
	private static int payCode = -18004;

	public static void Init(Context context, MiAppInfo appInfo) {
		instance = new MiCommplatform();
	}

	public static MiCommplatform getInstance() {
		return instance;
	}

	public static void setLoginCode(int code) {
		loginCode = code;
	}

	public static void setPayCode(int code) {
		payCode = code;
	}

	public void miLogin(Activity activity, OnLoginProcessListener listener) {
		listener.finishLoginProcess(loginCode, loginCode == 0 ? new MiAccountInfo(uid) : null);
	}

	public void miUniPayOffline(Activity activity, MiBuyInfoOffline buyInfo, OnPayProcessListener listener) {
		listener.finishPayProcess(payCode);
	}
}
