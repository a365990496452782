/*
 * Sends UpNet requests for positions 0 to 7 and checks that each reply reaches its own method,
 * carrying its position and, only for positions 1, 4 and 7, the data. Out-of-range positions send
 * nothing. A valid request sent after them marks when the earlier calls are done.
 */
package com.telneria.zhuzhuxia;

import static org.junit.Assert.assertEquals;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.List;

import org.junit.Test;

public class UpNetTest extends AppCase {

	@Test
	public void eachPositionAsksTheServerAndItsReplyReachesTheCallBack() {
		UnityPlayerActivity activity = startActivity();
		for (int position = 0; position <= 7; position++) {
			activity.UpNet("Net", "OnInfo" + position, position, "data" + position);
		}
		for (int position = 0; position <= 7; position++) {
			String message = awaitMessage("Net OnInfo" + position + " ");
			JSONObject reply = JSON.parseObject(message.substring(message.indexOf('{')));
			assertEquals(position, reply.getIntValue("position"));
			boolean passesData = position == 1 || position == 4 || position == 7;
			assertEquals(passesData ? "data" + position : "", reply.getString("data"));
		}
	}

	@Test
	public void positionOutsideZeroToSevenSendsNothing() {
		UnityPlayerActivity activity = startActivity();
		activity.UpNet("Net", "OnBad", 8, "x");
		activity.UpNet("Net", "OnBad", -1, "x");
		// Awaiting this reply gives the bad calls time to send anything they would.
		activity.UpNet("Net", "OnTime", 3, "");
		awaitMessage("Net OnTime ");
		assertEquals(List.of(), sentTo("Net").stream().filter(m -> m.contains("OnBad")).toList());
	}
}
