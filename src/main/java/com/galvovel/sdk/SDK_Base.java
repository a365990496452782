/*
 * Routes each billing outcome to Unity by method name: success goes to the method the caller
 * names, fail to PayFail and cancel to PayCancel.
 */
package com.galvovel.sdk;

import com.telneria.zhuzhuxia.UnityPlayerActivity;
import com.unity3d.player.UnityPlayer;

/**
 * Sends each billing result, the pay index, to Unity's SDK object.
 */
public class SDK_Base {

	public void success(String index, String callBack) {
		UnityPlayer.UnitySendMessage(UnityPlayerActivity.objName, callBack, index);
	}

	public void fail(String index) {
		UnityPlayer.UnitySendMessage(UnityPlayerActivity.objName, "PayFail", index);
	}

	public void cancel(String index) {
		UnityPlayer.UnitySendMessage(UnityPlayerActivity.objName, "PayCancel", index);
	}

	/**
	 * Ends the process outright with status 0.
	 */
	public void exit() {
		System.exit(0);
	}
}
