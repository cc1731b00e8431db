package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Stand-in for the AdMob banner view: loads when asked and reports to its listener on the main looper.
 */
public class AdView extends FrameLayout {
	public String adUnitId;
	public AdSize size;
	public AdListener listener;
	public AdRequest request;
	public boolean loaded;
	public int loads;

	public AdView(Context context) {
		super(context);
	}

	/** Sets the ad unit id. */
	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	/** Sets the ad size. */
	public void setAdSize(AdSize size) {
		this.size = size;
	}

	/** Sets the listener. */
	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	/** Loads an ad; the listener set at delivery time hears loaded or failed (code 2, offline). */
	public void loadAd(AdRequest request) {
		this.request = request;
		loads++;
		Loading.post(getContext(), () -> loaded = true, () -> listener);
	}
}
