package com.torsavio;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * The activity and gift data that the app ships in its assets.
 */
public class LocalDataStore {

	public static String getActivityJson(Context context) {
		return readAsset(context, "act.json");
	}

	public static String getGiftJson(Context context) {
		return readAsset(context, "gift.json");
	}

	private static String readAsset(Context context, String name) {
		try {
			return read(context.getAssets().open(name));
		} catch (IOException e) {
			return "";
		}
	}

	/** The whole stream as UTF-8 text; closes it. */
	static String read(InputStream in) throws IOException {
		ByteArrayOutputStream text = new ByteArrayOutputStream();
		byte[] buf = new byte[4096];
		for (int n; (n = in.read(buf)) > 0;) {
			text.write(buf, 0, n);
		}
		in.close();
		return text.toString("UTF-8");
	}
}
