/*
 * Keeps one process-wide session and receives static hooks from activities and input events, most
 * of which only write a verbose log line tagged LanviZa. onActivityCreated is the one hook that
 * acts: it remembers the first activity class it sees, reloads the session from private
 * preferences, and opens WelcomeActivity when no secret is stored. SessionAsset reads the secret
 * once when built and writes tester data back, so callers must reload to see new values.
 */
package com.lanviza.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.lanviza.sdk.activities.WelcomeActivity;

public class LanviZa {

	private static final LanviZa instance = new LanviZa();
	private static Class<?> root;
	private SessionAsset sessionAsset;

	public static LanviZa getInstance() {
		return instance;
	}

	private static void log(final String what, final Object seen) {
		Log.v("LanviZa", what + " " + seen);
	}

	public static void onActivityCreated(final Activity activity) {
		log("created", activity);
		// Only the first created activity's class becomes root, for the life of the process; later
		// activities never replace it.
		if (root == null) {
			root = activity.getClass();
		}
		// A fresh SessionAsset is read on every creation, so a secret saved since the last call is
		// seen here and the welcome screen is not opened again.
		instance.reloadSessionAsset(activity);
		if (instance.sessionAsset.secret == null) {
			activity.startActivity(new Intent(activity, WelcomeActivity.class));
		}
	}

	public static void onActivityResumed(final Activity activity) {
		log("resumed", activity);
	}

	public static void onActivityPaused(final Activity activity) {
		log("paused", activity);
	}

	public static void onActivityStop(final Activity activity) {
		log("stopped", activity);
	}

	public static void onBackPressed(final Activity activity) {
		log("back", activity);
	}

	public static void onDispatchKeyEvent(final KeyEvent event) {
		log("key", event);
	}

	public static void onDispatchTouchEvent(final MotionEvent event) {
		log("touch", event);
	}

	public static void startActivity(final Activity activity, final Intent intent) {
		log("start", intent);
	}

	public static void startActivityForResult(final Activity activity, final Intent intent, final int requestCode) {
		log("start " + requestCode, intent);
	}

	/**
	 * Compares classes, not instances; before any onActivityCreated call root is null and this is
	 * always false.
	 */
	public static boolean isTaskRoot(final Activity activity) {
		return activity.getClass() == root;
	}

	public SessionAsset getSessionAsset() {
		return sessionAsset;
	}

	public void reloadSessionAsset(final Context context) {
		sessionAsset = new SessionAsset(context.getSharedPreferences("lanviza", Context.MODE_PRIVATE));
	}

	public static class SessionAsset {

		private final SharedPreferences preferences;
		/**
		 * Read once in the constructor; a later call to a does not change it.
		 */
		private final String secret;

		SessionAsset(final SharedPreferences preferences) {
			this.preferences = preferences;
			secret = preferences.getString("secret", null);
		}

		/**
		 * apply writes asynchronously and leaves this object's secret as first read, so
		 * reloadSessionAsset is needed before the new value shows.
		 */
		public void a(final int testerId, final String secret) {
			preferences.edit().putInt("testerId", testerId).putString("secret", secret).apply();
		}
	}
}
