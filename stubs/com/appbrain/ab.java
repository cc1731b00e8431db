package com.appbrain;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the AppBrain interstitial: preloads when given a listener and reports closed after showing.
 */
public final class ab {
	/** Hears load and close events. */
	public interface Listener {
		void onAdLoaded();

		void onAdClosed();
	}

	public Listener listener;
	public boolean loaded;
	public int shows;

	private ab() {
	}

	/** Returns a new interstitial. */
	public static ab a() {
		return new ab();
	}

	/** Sets the listener and preloads; offline (or before {@link j_2#a}), it fails silently. */
	public void a(Listener listener) {
		this.listener = listener;
		if (!online(j_2.context)) {
			return;
		}
		new Handler(Looper.getMainLooper()).post(() -> {
			loaded = true;
			Listener l = this.listener;
			if (l != null) {
				l.onAdLoaded();
			}
		});
	}

	/** Shows the ad if loaded and posts closed to the listener. */
	public void b(Context context) {
		if (!loaded) {
			return;
		}
		shows++;
		final Listener l = listener;
		if (l != null) {
			new Handler(Looper.getMainLooper()).post(l::onAdClosed);
		}
	}

	/** True when the device has an active connected network. */
	private static boolean online(Context context) {
		if (context == null) {
			return false;
		}
		ConnectivityManager cm = context.getSystemService(ConnectivityManager.class);
		NetworkInfo n = cm == null ? null : cm.getActiveNetworkInfo();
		return n != null && n.isConnectedOrConnecting();
	}
}
