/*
 * Receives a payment's outcome; each method gets a result string.
 */
package com.mt.pay;

public interface PayCallBack {
	void onSuccess(String result);

	void onFail(String result);

	void onCancel(String result);
}
