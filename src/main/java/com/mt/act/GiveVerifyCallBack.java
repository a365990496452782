/*
 * Receives the outcome of a gift give-status check.
 */
package com.mt.act;

public interface GiveVerifyCallBack {
	void verifyResult(VerifyState state);
}
