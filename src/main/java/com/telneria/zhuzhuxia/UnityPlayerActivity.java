/*
 * Hosts the Unity player as the only content view and bridges Unity scripts to payment, login and
 * network SDK wrappers. Unity receives device info through a two-sided handshake: getUID stores
 * the target object and method and sets isFirstReady, while doHandler sets isMySdkOK when UnPay's
 * handler fires or after a 10-second fallback thread. Whichever side runs second sends the
 * "tdID~ver~cid~guid11~0" string, at most once, guarded by isFirstSend and by both methods being
 * synchronized. Billing, login and exit delegate to SDK objects built in onCreate, UpNet relays
 * server replies to a Unity callback, and lifecycle and input events are forwarded to the player.
 */
package com.telneria.zhuzhuxia;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Window;
import android.widget.Toast;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.galvovel.sdk.SDK_MI;
import com.galvovel.sdk.SDK_Mars;
import com.galvovel.sdk.SDK_UnPay;
import com.galvovel.sdk.SDK_NOSDK;
import com.tendcloud.tenddata.TalkingDataGA;
import com.unity.net.HttpResult;
import com.unity.util.LogUtil;
import com.unity.util.UnPay;
import com.unity3d.player.UnityPlayer;

public class UnityPlayerActivity extends Activity {

	protected UnityPlayer mUnityPlayer;
	/**
	 * Overwritten by getUID before any send, because doHandler only sends once isFirstReady is
	 * set.
	 */
	public static String objName = "SdkControl";
	public static String runtimeScript;
	/**
	 * Set in onCreate to the most recently created instance.
	 */
	public static UnityPlayerActivity unityPlayerActivity;

	public void InitSDK() {

	}

	private SDK_NOSDK sdk_nosdk;
	private SDK_Mars sdk_mars;
	private SDK_UnPay sdk_UnPay;
	private SDK_MI sdk_mi;

	/**
	 * Handshake flags; isMySdkOK and isFirstReady come from the two sides, and isFirstSend stops a
	 * second send.
	 */
	public boolean isMySdkOK = false;
	public boolean isFirstReady = false;
	public boolean isFirstSend = false;

	/**
	 * Filled by AndroidInfo; they stay empty if the meta-data bundle is missing or the lookup
	 * throws.
	 */
	private String cid = "";
	private String ver = "";
	String tdID = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Window features must be requested before any content is set, so this comes first.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		unityPlayerActivity = this;
		// Runs before either trigger of doHandler is armed, so the handshake string carries the
		// real values.
		AndroidInfo();

		System.out.println("UnPay.start11");
		// Any message UnPay posts to mHandler calls doHandler, whatever its contents.
		UnPay.start(this, mHandler);
		System.out.println("UnPay.start22");

		getWindow().setFormat(PixelFormat.RGBX_8888);
		mUnityPlayer = new UnityPlayer(this);

		setContentView(mUnityPlayer);
		mUnityPlayer.requestFocus();

		// Billing, login and exit calls dereference these, so they rely on onCreate having run.
		sdk_nosdk = new SDK_NOSDK(UnityPlayerActivity.this);
		sdk_mars = new SDK_Mars(UnityPlayerActivity.this);
		sdk_UnPay = new SDK_UnPay();
		sdk_mi = new SDK_MI(UnityPlayerActivity.this);
		try {
			// Mark the SDK as ready after 10 seconds even if UnPay never calls back
			new Thread(new Runnable() {

				@Override
				public void run() {
					try {
						Thread.sleep(10000);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
					// Runs on the background thread; doHandler's synchronization keeps it from
					// racing the handler path or getUID.
					doHandler();
				}
			}).start();

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Reads the integer meta-data "cid" and the package versionName; for example cid 1001 becomes
	 * "1001", and an absent key gives "0" from Bundle.getInt.
	 */
	private void AndroidInfo() {
		try {
			PackageManager pm = getPackageManager();
			ApplicationInfo appInfo = pm.getApplicationInfo(getPackageName(),
					PackageManager.GET_META_DATA);
			PackageInfo pi = pm.getPackageInfo(getPackageName(), 0);
			if (appInfo != null && appInfo.metaData != null) {
				cid = String.valueOf(appInfo.metaData.getInt("cid"));
				ver = pi.versionName;
				System.out.println("cid==" + cid + " ver=" + ver);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Outside the try, so the device id is fetched even when the package lookup fails.
		tdID = TalkingDataGA.getDeviceId(UnityPlayerActivity.this);

	}

	/**
	 * Created during construction on the main thread, so it binds to that thread's Looper and
	 * doHandler runs there.
	 */
	public Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			doHandler();
		}

	};

	/**
	 * Example: tdID "abc", ver "1.2", cid "1001" sends "abc~1.2~1001~guid11~0" to the method
	 * stored by getUID.
	 */
	private synchronized void doHandler() {
		System.out.println("handleMessage11111111111111");
		isMySdkOK = true;
		if (isFirstReady && !isFirstSend) {
			isFirstSend = true;
			UnityPlayer.UnitySendMessage(UnityPlayerActivity.objName,
					UnityPlayerActivity.runtimeScript, tdID + "~" + ver + "~"
							+ cid + "~" + "guid11" + "~" + 0);
		}
		System.out.println("handleMessage11111111111111");
	}

	/**
	 * position picks one of eight requests to the same server; only 1, 4 and 7 forward sdata, the
	 * rest send an empty string. Any other position does nothing, so the Unity callback never
	 * fires. Each reply is passed unchanged to the callBack object's runTimeScript method.
	 */
	public void UpNet(final String callBack, final String runTimeScript,
			final int position, final String sdata) {
		System.out.println("UpNet====>" + callBack + "~" + runTimeScript + "~"
				+ position + "~" + sdata + "~");
		switch (position) {
		case 0:
			UnPay.getInfo(getApplicationContext(), "203.0.113.10:8088",
					position, "", new HttpResult() {

						public void doData(String result) {
							LogUtil.i("获取公告" + result);
							UnityPlayer.UnitySendMessage(callBack,
									runTimeScript, result);
						};
					}, false);
			break;
		case 1:
			UnPay.getInfo(getApplicationContext(), "203.0.113.10:8088",
					position, sdata, new HttpResult() {

						public void doData(String result) {
							LogUtil.i("获取邮件" + result);
							UnityPlayer.UnitySendMessage(callBack,
									runTimeScript, result);
						};
					}, false);
			break;
		case 2:
			UnPay.getInfo(getApplicationContext(), "203.0.113.10:8088",
					position, "", new HttpResult() {

						public void doData(String result) {
							LogUtil.i("获取开关" + result);
							UnityPlayer.UnitySendMessage(callBack,
									runTimeScript, result);
						};
					}, false);
			break;
		case 3:
			UnPay.getInfo(getApplicationContext(), "203.0.113.10:8088",
					position, "", new HttpResult() {

						public void doData(String result) {
							LogUtil.i("取系统时间" + result);
							UnityPlayer.UnitySendMessage(callBack,
									runTimeScript, result);
						};
					}, false);
			break;
		case 4:
			UnPay.getInfo(getApplicationContext(), "203.0.113.10:8088",
					position, sdata, new HttpResult() {

						public void doData(String result) {
							LogUtil.i("兑换礼包" + result);
							UnityPlayer.UnitySendMessage(callBack,
									runTimeScript, result);
						};
					}, false);
			break;
		case 5:
			UnPay.getInfo(getApplicationContext(), "203.0.113.10:8088",
					position, "", new HttpResult() {

						public void doData(String result) {
							LogUtil.i("抽奖信息" + result);
							UnityPlayer.UnitySendMessage(callBack,
									runTimeScript, result);
						};
					}, false);
			break;
		case 6:
			UnPay.getInfo(getApplicationContext(), "203.0.113.10:8088",
					position, "", new HttpResult() {

						public void doData(String result) {
							LogUtil.i("点击抽奖" + result);
							UnityPlayer.UnitySendMessage(callBack,
									runTimeScript, result);
						};
					}, false);
			break;
		case 7:
			UnPay.getInfo(getApplicationContext(), "203.0.113.10:8088",
					position, sdata, new HttpResult() {

						public void doData(String result) {
							LogUtil.i("号码上传" + result);
							UnityPlayer.UnitySendMessage(callBack,
									runTimeScript, result);
						};
					}, false);
			break;
		default:
			break;
		}
	}


	@Override
	protected void onDestroy() {
		// The player is shut down before the activity finishes its own teardown.
		mUnityPlayer.quit();
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		mUnityPlayer.pause();
		super.onPause();
		TalkingDataGA.onPause(this);
	}

	@Override
	protected void onResume() {
		mUnityPlayer.resume();
		super.onResume();
		TalkingDataGA.onResume(this);
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		mUnityPlayer.configurationChanged(newConfig);
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		mUnityPlayer.windowFocusChanged(hasFocus);
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		// ACTION_MULTIPLE events go straight to Unity; other key events pass through super, which
		// reaches onKeyDown or onKeyUp and injects them there.
		if (event.getAction() == KeyEvent.ACTION_MULTIPLE)
			return mUnityPlayer.injectEvent(event);
		return super.dispatchKeyEvent(event);
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		return mUnityPlayer.injectEvent(event);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return mUnityPlayer.injectEvent(event);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return mUnityPlayer.injectEvent(event);
	}

	@Override
	public boolean onGenericMotionEvent(MotionEvent event) {
		return mUnityPlayer.injectEvent(event);
	}

	/**
	 * The parameters shadow the static fields, so the class-qualified assignments are needed to
	 * update them. If the SDK side is already ready this sends at once; otherwise doHandler sends
	 * later.
	 */
	public synchronized void getUID(String objName, String runtimeScript) {
		System.out.println("11111111111111111111111111111111111111111111111");
		UnityPlayerActivity.objName = objName;
		UnityPlayerActivity.runtimeScript = runtimeScript;
		isFirstReady = true;
		if (isMySdkOK && !isFirstSend) {
			isFirstSend = true;
			UnityPlayer.UnitySendMessage(objName, runtimeScript, tdID + "~"
					+ ver + "~" + cid + "~" + "guid11" + "~" + 0);
		}
		System.out.println("22222222222222222222222222222222222222222222222");
	}



	/**
	 * Routes to the Mi wrapper; the carrier variants below choose between the Mars wrapper and the
	 * single UnPay wrapper.
	 */
	public void doBillingPublicSDK(int payID, String orderID) {
		System.out.println("pay;" + payID + "  " + orderID);
		sdk_mi.doBilling_mi(payID, orderID);
	}

	public void doBilling_YD(int payID, String orderID) {
		sdk_mars.doBilling_Mars(payID, orderID);
	}


	/**
	 * DX, LT and YF all share the same UnPay wrapper and differ only in name.
	 */
	public void doBilling_DX(int payID, String orderID) {
		sdk_UnPay.doBilling_unPay(payID, orderID);
	}

	public void doBilling_LT(int payID, String orderID) {
		sdk_UnPay.doBilling_unPay(payID, orderID);
	}

	public void doBilling_YF(int payID, String orderID) {
		sdk_UnPay.doBilling_unPay(payID, orderID);
	}

	/**
	 * Only the Mars wrapper is told to exit.
	 */
	public void exit() {
		sdk_mars.exit();
	}

	String loginCallbackName = "";
	String loginName = "";

	/**
	 * The target names must be stored before login starts, because loginSDKCallBack reads them; a
	 * callback that arrives first would send to empty names.
	 */
	public void loginPublicSDK(String eventNodeName, String callbackName) {
		this.loginCallbackName = callbackName;
		this.loginName = eventNodeName;
		sdk_mi.login();
	}

	/**
	 * Example: uid "u1" with failure sends {"result":"2","open_id":"u1"} and shows a toast;
	 * success sends "1" and no toast.
	 */
	public void loginSDKCallBack(String uid, boolean isLoginSucceed) {
		try {
			final JSONObject mJson = new JSONObject();
			mJson.put("result", isLoginSucceed ? "1" : "2");
			mJson.put("open_id", uid);
			UnityPlayer.UnitySendMessage(loginName, loginCallbackName,
					mJson.toString());
			if (!isLoginSucceed) {
				Toast.makeText(UnityPlayerActivity.this, "登录失败",
						Toast.LENGTH_SHORT).show();
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

	}
}
