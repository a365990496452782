/*
 * Receives an exchange-code check's outcome together with the gift it grants.
 */
package com.mt.act;

public interface VerifyCodeCallBack {
	void verifyResult(VerifyState state, Gift gift);
}
