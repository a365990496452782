// Stand-in for the Unity engine's player view: a plain view of one colour. UnitySendMessage prints
// each message that reaches the game's scripts and keeps it in messages.
package com.unity3d.player;

import android.content.Context;
import android.content.res.Configuration;
import android.view.InputEvent;
import android.view.View;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class UnityPlayer extends View {
	/** Each message as "obj method message", oldest first. */
	public static final List<String> messages = new CopyOnWriteArrayList<>();

	public UnityPlayer(Context context) {
		super(context);
		setBackgroundColor(0xFF2E7D32);
		setFocusable(true);
	}

	public static void UnitySendMessage(String obj, String method, String message) {
		String line = obj + " " + method + " " + message;
		System.out.println("UnitySendMessage " + line);
		messages.add(line);
	}

	public void quit() {
	}

	public void pause() {
	}

	public void resume() {
	}

	public void configurationChanged(Configuration newConfig) {
	}

	public void windowFocusChanged(boolean hasFocus) {
	}

	public boolean injectEvent(InputEvent event) {
		return true;
	}
}
