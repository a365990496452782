/*
 * Calls the activity's entry points in the order a game would: getUID, five UpNet requests, the
 * five billing routes and login, then the ActData lists and two rounds of code and give-status
 * checks. Replies arrive on background threads or on the main looper. The method therefore idles
 * the looper in a bounded loop before it shows the exit dialog and cancels it.
 */
package com.telneria.zhuzhuxia;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;

import com.mt.act.Act;
import com.mt.act.ActData;
import com.mt.act.Gift;
import com.unity3d.player.UnityPlayer;

import gameserver.GameServer;

import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The README's start (mvn -q test -Dtest=Example): the game server stand-in and the app under
 * Robolectric, with this class doing the Unity scripts' part. Each message that reaches Unity is
 * printed as "UnitySendMessage obj method message".
 */
@RunWith(RobolectricTestRunner.class)
public class Example {

	@BeforeClass
	public static void startServer() throws Exception {
		String server = GameServer.start(Map.of("ZZX2026", "{\"id\":\"1\",\"name\":\"新手礼包\"}"));
		// Must be set before ApiConfig is first loaded, because verifyUrl reads the property only
		// once, in its static initializer.
		System.setProperty("game.server", server);
		System.out.println("game server stand-in at " + server);
	}

	@Test
	public void play() throws Exception {
		UnityPlayerActivity game = Robolectric.buildActivity(UnityPlayerActivity.class).setup().get();
		// Counts from here, because messages is static and still holds earlier tests' lines.
		int before = UnityPlayer.messages.size();
		game.getUID("SdkControl", "OnUID");

		// Only positions 1, 4 and 7 pass their data on, as UpNetTest checks; the others send an
		// empty string.
		game.UpNet("SdkControl", "OnNotice", 0, "");
		game.UpNet("SdkControl", "OnMail", 1, "mail-7");
		game.UpNet("SdkControl", "OnTime", 3, "");
		game.UpNet("SdkControl", "OnExchange", 4, "ZZX2026");
		game.UpNet("SdkControl", "OnNumber", 7, "13800000000");

		game.doBillingPublicSDK(0, "OnPaid");
		game.doBilling_YD(1, "OnPaid");
		game.doBilling_DX(2, "OnPaid");
		game.doBilling_LT(3, "OnPaid");
		game.doBilling_YF(4, "OnPaid");

		game.loginPublicSDK("SdkControl", "OnLogin");

		for (Object o : ActData.getActs()) {
			Act act = (Act) o;
			System.out.println("act " + act.id + " " + act.name + " from " + act.from + " to " + act.to);
		}
		for (Object o : ActData.getGifts()) {
			System.out.println("gift " + ((Gift) o).id + " " + ((Gift) o).name);
		}
		AtomicInteger answers = new AtomicInteger();
		for (String code : new String[] {"ZZX2026", "WRONG"}) {
			ActData.verifyExchangeCode(game, code, (state, gift) -> {
				// An unknown answer may carry a null gift or one without an id, so the suffix is
				// left off.
				System.out.println("verifyExchangeCode " + code + ": " + state
						+ (gift == null || gift.id == null ? "" : " gift " + gift.id + " " + gift.name));
				answers.incrementAndGet();
			});
		}
		for (String giftId : new String[] {"1", "99"}) {
			ActData.verifyGiveStatu(game, giftId, state -> {
				System.out.println("verifyGiveStatu " + giftId + ": " + state);
				answers.incrementAndGet();
			});
		}
		// Waits for 12 messages (the payload, five pay answers, the login, UpNet's five replies) and
		// ActData's four answers.
		for (int i = 0; i < 100 && (answers.get() < 4 || UnityPlayer.messages.size() < before + 12); i++) {
			// Idling delivers posted callbacks and the sleep gives the HTTP threads time; after
			// 100 rounds, about 5 s, the loop stops even if answers are missing.
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(50);
		}

		// exit shows a confirmation dialog instead of ending the app; its cancel button is pressed
		// below.
		game.exit();
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		System.out.println("exit dialog shown: " + dialog.isShowing() + "; pressing its cancel button");
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		System.out.println("still running: " + !game.isFinishing());
	}
}
