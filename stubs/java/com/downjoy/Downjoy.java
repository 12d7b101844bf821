// Stand-in for the Downjoy sign-in and billing SDK (not served by any registry): it only keeps
// whether the game's activity is in the foreground.
package com.downjoy;

import android.app.Activity;

public class Downjoy {
	private static final Downjoy INSTANCE = new Downjoy();
	private Activity resumed;

	public static Downjoy getInstance() {
		return INSTANCE;
	}

	public void resume(Activity activity) {
		resumed = activity;
	}

	public void pause() {
		resumed = null;
	}
}
