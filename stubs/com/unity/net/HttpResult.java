// Stand-in for the carrier SDK's info service reply callback.
package com.unity.net;

public interface HttpResult {
	void doData(String result);
}
