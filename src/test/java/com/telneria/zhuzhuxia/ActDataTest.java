/*
 * Checks ActData's lists and its two verify calls against the server that AppCase starts. Each
 * verify helper starts an activity and passes a callback that stores the answer in an
 * AtomicReference; await then runs the main looper until the answer arrives. The failure tests
 * either point ApiConfig.verifyUrl at a closed port or feed replies straight to the two response
 * handlers, and they expect unknown.
 */
package com.telneria.zhuzhuxia;

import static org.junit.Assert.assertEquals;

import android.os.Handler;

import com.mt.act.Act;
import com.mt.act.ActData;
import com.mt.act.Gift;
import com.mt.act.VerifyState;
import com.torsavio.ApiConfig;
import com.torsavio.GiveVerifyResponseHandler;
import com.torsavio.VerifyCodeResponseHandler;

import java.net.ServerSocket;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;

public class ActDataTest extends AppCase {

	/**
	 * Swaps the space for T so LocalDateTime.parse accepts the text, then takes epoch milliseconds
	 * in the default zone.
	 */
	private static long millis(String date) {
		return LocalDateTime.parse(date.replace(' ', 'T')).atZone(ZoneId.systemDefault()).toInstant()
				.toEpochMilli();
	}

	@Test
	public void listsHoldTheShippedEntries() {
		assertEquals(3, ActData.getActs().size());
		Act first = (Act) ActData.getActs().get(0);
		Act third = (Act) ActData.getActs().get(2);
		assertEquals("101", first.id);
		assertEquals(millis("2026-12-01 00:00:00"), first.from);
		assertEquals(millis("2026-12-31 23:59:59"), first.to);
		assertEquals("新年抽奖", third.name);
		assertEquals(millis("2027-01-01 00:00:00"), third.from);
		assertEquals(2, ActData.getGifts().size());
		assertEquals("VIP礼包", ((Gift) ActData.getGifts().get(1)).name);
	}

	private static Object[] verifyCode(String code) {
		AtomicReference<Object[]> result = new AtomicReference<>();
		// A lambda serves as VerifyCodeCallBack; it stores state and gift together, so await sees
		// both at once.
		ActData.verifyExchangeCode(startActivity(), code,
				(state, gift) -> result.set(new Object[] {state, gift}));
		return await(result::get);
	}

	private static VerifyState verifyGive(String giftId) {
		AtomicReference<VerifyState> result = new AtomicReference<>();
		ActData.verifyGiveStatu(startActivity(), giftId, result::set);
		return await(result::get);
	}

	@Test
	public void knownCodeGivesItsGift() {
		Object[] result = verifyCode(CODE);
		assertEquals(VerifyState.CODE_VERIFY_SUCCESS, result[0]);
		assertEquals(GIFT_ID, ((Gift) result[1]).id);
		assertEquals("新手礼包", ((Gift) result[1]).name);
	}

	@Test
	public void unknownCodeIsUnknown() {
		assertEquals(VerifyState.CODE_VERIFY_UNKOWN, verifyCode("NOSUCHCODE")[0]);
	}

	@Test
	public void giveStatusOfKnownAndUnknownGifts() {
		assertEquals(VerifyState.CODE_VERIFY_SUCCESS, verifyGive(GIFT_ID));
		assertEquals(VerifyState.CODE_VERIFY_UNKOWN, verifyGive("99"));
	}

	@Test
	public void noReplyIsUnknown() throws Exception {
		// Kept so that finally can restore the URL for later tests.
		String url = ApiConfig.verifyUrl;
		// Binds a free port and closes it at once, so requests sent there are expected to fail.
		try (ServerSocket socket = new ServerSocket(0)) {
			ApiConfig.verifyUrl = "http://127.0.0.1:" + socket.getLocalPort() + "/verify";
		}
		try {
			assertEquals(VerifyState.CODE_VERIFY_UNKOWN, verifyCode(CODE)[0]);
			assertEquals(VerifyState.CODE_VERIFY_UNKOWN, verifyGive(GIFT_ID));
		} finally {
			ApiConfig.verifyUrl = url;
		}
	}

	@Test
	public void replyWithoutResultIsUnknown() {
		// One reply is JSON without the result object and the other is not JSON at all, so each
		// takes a different unknown path.
		for (String reply : new String[] {"{\"error\":\"busy\"}", "Service Unavailable"}) {
			AtomicReference<VerifyState> code = new AtomicReference<>();
			AtomicReference<VerifyState> give = new AtomicReference<>();
			// new Handler() binds to the main looper here, which await idles.
			new VerifyCodeResponseHandler((state, gift) -> code.set(state), new Handler()).onResponse(reply);
			new GiveVerifyResponseHandler(give::set, new Handler()).onResponse(reply);
			assertEquals(VerifyState.CODE_VERIFY_UNKOWN, await(code::get));
			assertEquals(VerifyState.CODE_VERIFY_UNKOWN, await(give::get));
		}
	}
}
