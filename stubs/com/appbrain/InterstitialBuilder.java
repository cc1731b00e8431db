package com.appbrain;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the AppBrain interstitial: preloads when given a listener and reports closed after showing.
 */
public final class InterstitialBuilder {
	/** Hears load and close events. */
	public interface Listener {
		void onAdLoaded();

		void onAdClosed();
	}

	public Listener listener;
	public boolean loaded;
	public int shows;

	private InterstitialBuilder() {
	}

	/** Returns a new interstitial. */
	public static InterstitialBuilder create() {
		return new InterstitialBuilder();
	}

	/** Sets the listener and preloads; offline (or before {@link AppBrain#init}), it fails silently. */
	public void setListener(Listener listener) {
		this.listener = listener;
		if (!online(AppBrain.context)) {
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
	public void show(Context context) {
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
