package com.google.android.gms.ads;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

import java.util.function.Supplier;

/**
 * Stand-in helper of the AdMob ads: a load succeeds when the device has a connected network, and
 * its result reaches the listener set by then, on the main looper (failed with code 2 offline).
 */
final class Loading {

	private Loading() {
	}

	static void post(Context context, final Runnable onLoaded, final Supplier<AdListener> listener) {
		ConnectivityManager cm = context.getSystemService(ConnectivityManager.class);
		NetworkInfo n = cm == null ? null : cm.getActiveNetworkInfo();
		final boolean ok = n != null && n.isConnectedOrConnecting();
		new Handler(Looper.getMainLooper()).post(() -> {
			if (ok) {
				onLoaded.run();
			}
			AdListener l = listener.get();
			if (l == null) {
				return;
			}
			if (ok) {
				l.onAdLoaded();
			} else {
				l.onAdFailedToLoad(2);
			}
		});
	}
}
