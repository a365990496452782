/*
 * Runnable that reads the "code" field of a verifyExchangeCodeRes object into a VerifyState. Only
 * on success does it fill a Gift from the "gift" object, and then it calls the owning handler's
 * callback.
 */
package com.torsavio;

import com.mt.act.Gift;
import com.mt.act.VerifyState;

import org.json.JSONObject;

class VerifyResultTask implements Runnable{
	final VerifyCodeResponseHandler owner;
	final JSONObject result;
VerifyResultTask(VerifyCodeResponseHandler owner,JSONObject result){
	this.owner=owner;
	this.result=result; 
}
	@Override
	public void run() {
		Gift gift = new Gift();
		int code = result
				.optInt("code");
		VerifyState state = VerifyState
				.obtain(code);
		// States other than success still pass an empty Gift object, not null.
		if (state == VerifyState.CODE_VERIFY_SUCCESS) {
			gift = gift
					.parseJson(result.optJSONObject("gift"));
		}
		owner.callBack.verifyResult(state, gift);
	}

}
