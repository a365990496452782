package com.torsavio;

public class ApiConfig {
	/** The operations server; the game.server setting (host:port) points it elsewhere. */
	public static String verifyUrl = "http://" + System.getProperty("game.server", "203.0.113.10:8088")
			+ "/verify";
}
