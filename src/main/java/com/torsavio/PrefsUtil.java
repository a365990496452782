/*
 * Reads a string from the default shared preferences, giving empty when the key is unset.
 */
package com.torsavio;

import android.content.Context;
import android.preference.PreferenceManager;

public class PrefsUtil {
	public static String get(Context context, String key) {
		return PreferenceManager.getDefaultSharedPreferences(context).getString(key, "");
	}
}
