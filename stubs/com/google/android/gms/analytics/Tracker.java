package com.google.android.gms.analytics;

import android.util.Log;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the Google Analytics tracker: keeps every hit sent to it.
 */
public final class Tracker {
	public final String trackingId;
	public final List<Map<String, String>> hits = new ArrayList<>();

	Tracker(String trackingId) {
		this.trackingId = trackingId;
	}

	/** Sends a hit: keeps it and logs it. */
	public void send(Map<String, String> hit) {
		hits.add(hit);
		Log.d("Analytics", "hit " + trackingId + " " + hit);
	}
}
