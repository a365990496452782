/*
 * Handles the server reply to an exchange-code check. A reply holding a verifyExchangeCodeRes
 * object is passed to VerifyResultTask on the stored Handler's thread. An empty body, a missing
 * object or unparsable JSON reports CODE_VERIFY_UNKOWN with no gift, called directly on the thread
 * that delivered the response. Nothing happens when no callback was given.
 */
package com.torsavio;

import android.os.Handler;

import com.mt.act.VerifyCodeCallBack;
import com.mt.act.VerifyState;
import com.mt.util.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

//验证兑换码回应
public final class VerifyCodeResponseHandler implements HttpResponseListener {
	final VerifyCodeCallBack callBack;
	final Handler handler;

	public VerifyCodeResponseHandler(VerifyCodeCallBack verifyCodeCallBack, Handler handler) {
			callBack = verifyCodeCallBack;
			this.handler=handler;
		}
		
		@Override
		public void onResponse(String json) {	
			if (callBack != null) {			
				if (!StringUtil.isEmpty(json)) {
					try {							
						JSONObject jobj = new JSONObject(json);
						if (jobj != null) {
							JSONObject jobj_gift=jobj.optJSONObject("verifyExchangeCodeRes");
							if (jobj_gift != null) {
								// Posting runs the gift parsing and the callback on the Handler's
								// thread, which is the thread that made the request.
								handler.post(new VerifyResultTask(this,jobj_gift));
							} else {
								callBack.verifyResult(VerifyState.CODE_VERIFY_UNKOWN, null);
							}
						}
					} catch (JSONException e) {
						e.printStackTrace();
						LogUtil.e(e.getMessage());							
						callBack.verifyResult(VerifyState.CODE_VERIFY_UNKOWN, null);
					}
				} else {
					callBack.verifyResult(VerifyState.CODE_VERIFY_UNKOWN, null);
				}
			}
		}


	}
