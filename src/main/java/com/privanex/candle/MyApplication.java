package com.privanex.candle;

import android.app.Application;

import java.util.HashMap;

/**
 * The application: keeps one Google Analytics tracker for each tracker type.
 */
public class MyApplication extends Application {

	private String trackingId = "YOUR_ANALYTICS_TRACKING_ID"; // id from the Analytics dashboard
	private final HashMap<TrackerType, com.google.android.gms.analytics.m> trackers = new HashMap<TrackerType, com.google.android.gms.analytics.m>();

	public synchronized com.google.android.gms.analytics.m getTracker(TrackerType trackerType) {
		if (!trackers.containsKey(trackerType)) {
			trackers.put(trackerType, com.google.android.gms.analytics.d.a(this).a(trackingId));
		}
		return trackers.get(trackerType);
	}
}
