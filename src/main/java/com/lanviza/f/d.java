/*
 * Downloads a URL's whole body as UTF-8 on a new thread and delivers either the text or the
 * exception to the a overloads on the main thread, which subclasses override.
 */
package com.lanviza.f;

import android.os.Handler;
import android.os.Looper;

import java.net.URL;
import java.util.Scanner;

public class d {

	public void a(final String response) {
	}

	public void a(final Throwable e, final String content) {
	}

	public void get(final String url) {
		final Handler main = new Handler(Looper.getMainLooper());
		new Thread(() -> {
			try (Scanner in = new Scanner(new URL(url).openStream(), "UTF-8")) {
				// The delimiter \A matches only the start of input, so next() returns the entire
				// stream; an empty body throws and is reported through the error path.
				final String response = in.useDelimiter("\\A").next();
				main.post(() -> a(response));
			} catch (final Exception e) {
				main.post(() -> a(e, null));
			}
		}).start();
	}
}
