package com.privanex.candle;

import android.app.Application;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

import java.util.HashMap;

/**
 * The application: keeps one Google Analytics tracker for each tracker type.
 */
public class MyApplication extends Application {

	private String trackingId = "YOUR_ANALYTICS_TRACKING_ID"; // id from the Analytics dashboard
	private final HashMap<TrackerType, Tracker> trackers = new HashMap<TrackerType, Tracker>();

	public synchronized Tracker getTracker(TrackerType trackerType) {
		if (!trackers.containsKey(trackerType)) {
			trackers.put(trackerType, GoogleAnalytics.getInstance(this).newTracker(trackingId));
		}
		return trackers.get(trackerType);
	}
}
