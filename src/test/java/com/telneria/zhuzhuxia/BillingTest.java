/*
 * Drives all five billing routes on one activity and reads back the Pay messages that Unity
 * receives, leaving out the OnUID payload from getUID. The billing classes answer unpaid by
 * default. A test switches them to paid or cancelled, and the After method puts every default back
 * so that later tests start unpaid again.
 */
package com.telneria.zhuzhuxia;

import static org.junit.Assert.assertEquals;

import cn.egame.terminal.paysdk.EgamePay;

import com.unity.util.UnPay;
import com.xiaomi.gamecenter.sdk.MiCommplatform;

import java.util.List;

import org.junit.After;
import org.junit.Test;

public class BillingTest extends AppCase {

	@After
	public void unpaidAgain() {
		MiCommplatform.setPayCode(-18004);
		EgamePay.setOutcome("fail");
		UnPay.setOutcome("fail");
	}

	private List<String> payAllRoutes() {
		UnityPlayerActivity activity = startActivity();
		activity.getUID("Pay", "OnUID");
		activity.doBillingPublicSDK(1, "OnPaid");
		activity.doBilling_YD(2, "OnPaid");
		activity.doBilling_DX(3, "OnPaid");
		activity.doBilling_LT(4, "OnPaid");
		activity.doBilling_YF(5, "OnPaid");
		return sentTo("Pay").stream().filter(m -> !m.startsWith("Pay OnUID")).toList();
	}

	@Test
	public void unpaidAnswerReachesPayFail() {
		assertEquals(List.of("Pay PayFail 1", "Pay PayFail 2", "Pay PayFail 3", "Pay PayFail 4",
				"Pay PayFail 5"), payAllRoutes());
	}

	@Test
	public void paidAnswerReachesTheCallBackMethod() {
		MiCommplatform.setPayCode(0);
		EgamePay.setOutcome("success");
		UnPay.setOutcome("success");
		assertEquals(List.of("Pay OnPaid 1", "Pay OnPaid 2", "Pay OnPaid 3", "Pay OnPaid 4",
				"Pay OnPaid 5"), payAllRoutes());
	}

	@Test
	public void cancelledYdPaymentReachesPayCancel() {
		EgamePay.setOutcome("cancel");
		// Index 1 is doBilling_YD's message, pay index 2.
		assertEquals("Pay PayCancel 2", payAllRoutes().get(1));
	}
}
