package com.telneria.zhuzhuxia;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.unity3d.player.UnityPlayer;

import gameserver.GameServer;

import java.util.List;
import java.util.Map;
import java.util.function.Supplier;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The app as it starts from its manifest, with the game server stand-in started once per JVM and
 * the game.server setting pointing at it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppCase {
	static final String CODE = "ZZX2026";
	static final String GIFT_ID = "1";

	private int mark;

	@BeforeClass
	public static void startServer() throws Exception {
		if (System.getProperty("game.server") == null) {
			System.setProperty("game.server",
					GameServer.start(Map.of(CODE, "{\"id\":\"" + GIFT_ID + "\",\"name\":\"新手礼包\"}")));
		}
	}

	@Before
	public void markMessages() {
		mark = UnityPlayer.messages.size();
	}

	static UnityPlayerActivity startActivity() {
		return Robolectric.buildActivity(UnityPlayerActivity.class).setup().get();
	}

	/** The messages that reached Unity during this test. */
	List<String> sent() {
		return UnityPlayer.messages.subList(mark, UnityPlayer.messages.size());
	}

	/** The messages of this test that went to obj. */
	List<String> sentTo(String obj) {
		return sent().stream().filter(m -> m.startsWith(obj + " ")).collect(Collectors.toList());
	}

	/** The first message of this test that starts with prefix, waiting for it up to 5 s. */
	String awaitMessage(String prefix) {
		return await(() -> sent().stream().filter(m -> m.startsWith(prefix)).findFirst().orElse(null));
	}

	/** Runs the main looper until value gives non-null, for up to 5 s. */
	static <T> T await(Supplier<T> value) {
		for (int i = 0; i < 100; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			T v = value.get();
			if (v != null) {
				return v;
			}
			try {
				Thread.sleep(50);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
		fail("nothing came in 5 s");
		return null;
	}
}
