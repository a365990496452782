/*
 * Turns the server's give-status reply into one VerifyState for the callback. The code inside
 * verifyGiftGiveStatusRes decides success, while an empty reply, bad JSON or a missing object
 * yields unknown. Only the parsed result is posted through the handler; the unknown cases call
 * back directly on the calling thread.
 */
package com.torsavio;

import android.os.Handler;

import com.mt.act.GiveVerifyCallBack;
import com.mt.act.VerifyState;
import com.mt.util.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

//礼包状态回应
public final class GiveVerifyResponseHandler implements HttpResponseListener {
	final GiveVerifyCallBack callBack;
	final Handler handler;

	public GiveVerifyResponseHandler(GiveVerifyCallBack giveVerifyCallBack, Handler handler) {
		callBack = giveVerifyCallBack;
		this.handler = handler;
	}

	@Override
	public void onResponse(String json) {
		// A null callback drops the reply without parsing it.
		if (callBack != null) {
			if (!StringUtil.isEmpty(json)) {
				try {
					JSONObject jobj_give = new JSONObject(json).optJSONObject("verifyGiftGiveStatusRes");
					if (jobj_give != null) {
						final VerifyState state = VerifyState.obtain(jobj_give.optInt("code"));
						handler.post(new Runnable() {
							@Override
							public void run() {
								callBack.verifyResult(state);
							}
						});
					} else {
						callBack.verifyResult(VerifyState.CODE_VERIFY_UNKOWN);
					}
				} catch (JSONException e) {
					e.printStackTrace();
					LogUtil.e(e.getMessage());
					callBack.verifyResult(VerifyState.CODE_VERIFY_UNKOWN);
				}
			} else {
				callBack.verifyResult(VerifyState.CODE_VERIFY_UNKOWN);
			}
		}
	}
}
