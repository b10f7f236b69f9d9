/*
 * Shows a progress dialog while registering a tester at the createTester path under the
 * lanviza.endpoint system property; the helpers below dismiss it, close the screen or show an
 * error alert.
 */
package com.lanviza.sdk.activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.Bundle;

public class WelcomeActivity extends Activity {

	private ProgressDialog progress;

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		progress = ProgressDialog.show(this, null, "Registering");
		// With the property unset, the concatenation yields the string "nullcreateTester".
		new CreateTesterCallback(this).get(System.getProperty("lanviza.endpoint") + "createTester");
	}

	void d() {
		progress.dismiss();
	}

	void a() {
		finish();
	}

	static void showError(final Activity activity, final String message) {
		new AlertDialog.Builder(activity).setMessage(message).show();
	}
}
