/*
 * Receives an HTTP reply body, or an empty string when the request failed.
 */
package com.torsavio;

public interface HttpResponseListener {
	void onResponse(String json);
}
