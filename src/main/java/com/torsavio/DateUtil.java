package com.torsavio;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class DateUtil {

	/** "yyyy-MM-dd HH:mm:ss" in milliseconds, 0 when it can't be read. */
	public static long toMillis(String date) {
		try {
			return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(date).getTime();
		} catch (Exception e) {
			return 0;
		}
	}
}
