/*
 * Handles the reply to a createTester call for a WelcomeActivity. On success it parses the JSON
 * body and passes testerId and secret to the session asset before reloading it. On any failure it
 * shows an error.
 */
package com.lanviza.sdk.activities;

import android.util.Log;

import com.lanviza.sdk.LanviZa;

import java.net.ConnectException;

import org.json.JSONObject;

class CreateTesterCallback extends com.lanviza.f.d {

	private final WelcomeActivity activity;

	CreateTesterCallback(final WelcomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void a(final String response) {
		super.a(response);

		activity.d();

		Log.v("TESTFAIRYSDK", "createTester returned " + response);

		try {
			// A body that is not JSON, or lacks testerId or secret, throws into the catch below
			// and shows the default message.
			final JSONObject result = new JSONObject(response);
			final int testerId = result.getInt("testerId");
			final String secret = result.getString("secret");
			LanviZa.getInstance().getSessionAsset().a(testerId, secret);
			LanviZa.getInstance().reloadSessionAsset(activity);

			activity.a();

		} catch (final Exception e) {
			Log.e("TESTFAIRYSDK", "Something died", e);
			WelcomeActivity.showError(activity, com.lanviza.t.ac);
		}
	}

	@Override
	public void a(final Throwable e, final String content) {
		super.a(e, content);

		activity.d();

		Log.e("TESTFAIRYSDK", "createTester failed with " + content, e);

		String message = com.lanviza.t.ac;
		// Only a ConnectException gets its own message. Every other failure keeps the default one.
		if (e instanceof ConnectException) {
			message = com.lanviza.t.ad;
		}

		WelcomeActivity.showError(activity, message);
	}
}
