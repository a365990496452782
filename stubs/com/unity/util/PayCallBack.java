// Stand-in for the carrier billing SDK's result callback.
package com.unity.util;

public interface PayCallBack {
	void onSuccess(String result);

	void onFail(String result);

	void onCancel(String result);
}
