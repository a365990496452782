/*
 * A base-class implementation whose constructor ignores the activity it is given.
 */
package com.galvovel.sdk;

import android.app.Activity;

public class SDK_NOSDK extends SDK_Base {

	public SDK_NOSDK(Activity activity) {
	}
}
