// Stand-in for the game's server, on 127.0.0.1: /info answers UnPay.getInfo with the position, the
// data and its own time; /verify answers ActData's exchange code and gift status requests.
package gameserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class GameServer {

	/**
	 * Starts a server on a free port that knows codes, each exchange code with its gift's JSON
	 * ({"id":..,"name":..}), and returns its host:port.
	 */
	public static String start(Map<String, String> codes) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/info", exchange -> {
			Map<String, String> form = new HashMap<>();
			for (String pair : body(exchange).split("&")) {
				String[] kv = pair.split("=", 2);
				form.put(kv[0], URLDecoder.decode(kv[1], StandardCharsets.UTF_8));
			}
			JSONObject reply = new JSONObject();
			reply.put("position", Integer.parseInt(form.get("position")));
			reply.put("data", form.get("data"));
			reply.put("time", System.currentTimeMillis());
			send(exchange, reply);
		});
		server.createContext("/verify", exchange -> {
			JSONObject request = JSON.parseObject(body(exchange));
			JSONObject reply = new JSONObject();
			JSONObject res = new JSONObject();
			if (request.containsKey("verifyExchangeCode")) {
				String gift = codes.get(request.getJSONObject("verifyExchangeCode").getString("code"));
				res.put("code", gift == null ? 1 : 0);
				if (gift != null) {
					res.put("gift", JSON.parseObject(gift));
				}
				reply.put("verifyExchangeCodeRes", res);
			} else {
				String giftId = request.getJSONObject("verifyGiftGiveStatus").getString("giftId");
				boolean known = codes.values().stream()
						.anyMatch(gift -> JSON.parseObject(gift).getString("id").equals(giftId));
				res.put("code", known ? 0 : 1);
				reply.put("verifyGiftGiveStatusRes", res);
			}
			send(exchange, reply);
		});
		server.start();
		return "127.0.0.1:" + server.getAddress().getPort();
	}

	private static String body(HttpExchange exchange) throws IOException {
		return new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
	}

	private static void send(HttpExchange exchange, JSONObject reply) throws IOException {
		byte[] bytes = reply.toJSONString().getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
		exchange.sendResponseHeaders(200, bytes.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(bytes);
		}
	}
}
