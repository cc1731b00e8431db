package com.google.android.gms.analytics;

import android.app.Activity;
import android.content.Context;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Google Analytics singleton: records activity start/stop reports and makes trackers.
 */
public final class GoogleAnalytics {
	private static GoogleAnalytics instance;

	/** Activity reports, such as "start MainActivity" and "stop MainActivity". */
	public final List<String> reports = new ArrayList<>();

	private GoogleAnalytics() {
	}

	/** Returns the one instance for this process. */
	public static synchronized GoogleAnalytics getInstance(Context context) {
		if (instance == null) {
			instance = new GoogleAnalytics();
		}
		return instance;
	}

	/** Reports an activity start. */
	public void reportActivityStart(Activity activity) {
		reports.add("start " + activity.getClass().getSimpleName());
	}

	/** Reports an activity stop. */
	public void reportActivityStop(Activity activity) {
		reports.add("stop " + activity.getClass().getSimpleName());
	}

	/** Makes a new tracker for a tracking id. */
	public Tracker newTracker(String trackingId) {
		return new Tracker(trackingId);
	}
}
