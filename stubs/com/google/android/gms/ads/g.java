package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Stand-in for the AdMob banner view: loads when asked and reports to its listener on the main looper.
 */
public class g extends FrameLayout {
	public String adUnitId;
	public f size;
	public b listener;
	public d_2 request;
	public boolean loaded;
	public int loads;

	public g(Context context) {
		super(context);
	}

	/** Sets the ad unit id. */
	public void a(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	/** Sets the ad size. */
	public void a(f size) {
		this.size = size;
	}

	/** Sets the listener. */
	public void a(b listener) {
		this.listener = listener;
	}

	/** Loads an ad; the listener set at delivery time hears loaded or failed (code 2, offline). */
	public void a(d_2 request) {
		this.request = request;
		loads++;
		Loading.post(getContext(), () -> loaded = true, () -> listener);
	}
}
