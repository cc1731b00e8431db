package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the AdMob interstitial: loads when asked, reports to its listener, and shows as opened then closed.
 */
public class InterstitialAd {
	private final Context context;

	public String adUnitId;
	public AdRequest request;
	public AdListener listener;
	public boolean loaded;
	public int loads;
	public int shows;

	public InterstitialAd(Context context) {
		this.context = context;
	}

	/** Sets the ad unit id. */
	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	/** Loads an ad; the listener set at delivery time hears loaded or failed (code 2, offline). */
	public void loadAd(AdRequest request) {
		this.request = request;
		loads++;
		Loading.post(context, () -> loaded = true, () -> listener);
	}

	/** Sets the listener. */
	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	/** Whether an ad is loaded and ready to show. */
	public boolean isLoaded() {
		return loaded;
	}

	/** Shows the loaded ad: opened at once, closed posted to the main looper. */
	public void show() {
		if (!loaded) {
			return;
		}
		loaded = false;
		shows++;
		final AdListener l = listener;
		if (l != null) {
			l.onAdOpened();
			new Handler(Looper.getMainLooper()).post(l::onAdClosed);
		}
	}
}
