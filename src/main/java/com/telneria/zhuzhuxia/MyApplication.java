/*
 * Runs once at process start: after the wrapper's own setup, it registers the app with the Mi game
 * platform as an offline app, then initializes ControlCenter and UnPay with this application.
 */
package com.telneria.zhuzhuxia;

import com.mt.util.ControlCenter;
import com.unicom.shield.UnicomApplicationWrapper;
import com.unity.util.UnPay;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;
import com.xiaomi.gamecenter.sdk.entry.MiAppType;

public class MyApplication extends UnicomApplicationWrapper {
	@Override
	public void onCreate() {
		super.onCreate();
		MiAppInfo mAppInfo = new MiAppInfo();
		mAppInfo.setAppId("YOUR_MI_APP_ID");
		mAppInfo.setAppKey("YOUR_MI_APP_KEY");
		mAppInfo.setAppType(MiAppType.offline);
		MiCommplatform.Init(MyApplication.this, mAppInfo);
		ControlCenter.init(this);
		UnPay.init(this);
	}
}
