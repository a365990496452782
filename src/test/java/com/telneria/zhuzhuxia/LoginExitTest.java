/*
 * Checks login and exit through the activity. login waits for the first Login OnLogin message and
 * parses the JSON after its first brace. A signed-in answer has result 1 and a numeric open_id; a
 * failed one has result 2, an empty open_id and a toast. Exit must show a dialog whose cancel
 * button closes it and leaves the activity running.
 */
package com.telneria.zhuzhuxia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.xiaomi.gamecenter.sdk.MiCommplatform;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class LoginExitTest extends AppCase {

	private JSONObject login() {
		startActivity().loginPublicSDK("Login", "OnLogin");
		String message = awaitMessage("Login OnLogin ");
		return JSON.parseObject(message.substring(message.indexOf('{')));
	}

	@Test
	public void loginReachesTheStoredTargetWithTheUid() {
		JSONObject result = login();
		assertEquals("1", result.getString("result"));
		assertTrue(result.getString("open_id").matches("\\d+"));
	}

	@Test
	public void failedLoginSendsResultTwoAndShowsTheToast() {
		// A nonzero code makes the sign-in call return no account; finally restores 0 so that
		// later tests sign in.
		MiCommplatform.setLoginCode(-18006);
		try {
			JSONObject result = login();
			assertEquals("2", result.getString("result"));
			assertEquals("", result.getString("open_id"));
			assertEquals("登录失败", ShadowToast.getTextOfLatestToast());
		} finally {
			MiCommplatform.setLoginCode(0);
		}
	}

	@Test
	public void exitShowsTheDialogAndCancelKeepsTheAppRunning() {
		UnityPlayerActivity activity = startActivity();
		activity.exit();
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		// Lets the dismissal run before isShowing is checked.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
		assertFalse(activity.isFinishing());
	}
}
