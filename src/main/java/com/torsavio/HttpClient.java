package com.torsavio;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class HttpClient {

	/**
	 * POSTs body to url on a background thread and gives the reply text to listener, or "" when
	 * the request fails.
	 */
	public static void request(final String url, final String body, boolean flag,
			final HttpResponseListener listener) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				String reply = "";
				try {
					HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
					conn.setDoOutput(true);
					conn.setRequestProperty("Content-Type", "application/json; charset=utf-8");
					OutputStream out = conn.getOutputStream();
					out.write(body.getBytes("UTF-8"));
					out.close();
					reply = LocalDataStore.read(conn.getInputStream());
				} catch (IOException e) {
					e.printStackTrace();
				}
				listener.onResponse(reply);
			}
		}).start();
	}
}
