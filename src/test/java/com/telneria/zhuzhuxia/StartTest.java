/*
 * Checks startup: the application class, the Unity view as the first content child, and the getUID
 * payload. The payload must reach Unity exactly once, whether getUID arrives twice after setup or
 * once between create and start, in which case it waits until the activity resumes.
 */
package com.telneria.zhuzhuxia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;

import com.tendcloud.tenddata.TalkingDataGA;
import com.unity3d.player.UnityPlayer;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

public class StartTest extends AppCase {

	@Test
	public void startShowsTheUnityPlayer() {
		assertTrue(RuntimeEnvironment.getApplication() instanceof MyApplication);
		UnityPlayerActivity activity = startActivity();
		ViewGroup content = activity.findViewById(android.R.id.content);
		assertTrue(content.getChildAt(0) instanceof UnityPlayer);
		// The activity reports a touch as handled even for a null event.
		assertTrue(activity.onTouchEvent(null));
	}

	@Test
	public void payloadGoesOnceWhenGetUIDComesAfterTheSdkIsReady() {
		UnityPlayerActivity activity = startActivity();
		activity.getUID("Game", "OnUID");
		activity.getUID("Game", "OnUID");
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(List.of(payload(activity)), sentTo("Game"));
	}

	@Test
	public void payloadGoesOnceWhenGetUIDComesBeforeTheSdkIsReady() {
		ActivityController<UnityPlayerActivity> controller =
				Robolectric.buildActivity(UnityPlayerActivity.class).create();
		UnityPlayerActivity activity = controller.get();
		activity.getUID("Game", "OnUID");
		// Before start and resume nothing goes out; the payload waits.
		assertEquals(List.of(), sentTo("Game"));
		controller.start().resume();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(List.of(payload(activity)), sentTo("Game"));
	}

	private static String payload(UnityPlayerActivity activity) {
		// The payload joins the device id and four fields with ~; the device id is fixed for each
		// JVM.
		return "Game OnUID " + TalkingDataGA.getDeviceId(activity) + "~1.0~1001~guid11~0";
	}
}
