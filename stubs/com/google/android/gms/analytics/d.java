package com.google.android.gms.analytics;

import android.app.Activity;
import android.content.Context;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Google Analytics singleton: records activity start/stop reports and makes trackers.
 */
public final class d {
	private static d instance;

	/** Activity reports, such as "start MainActivity" and "stop MainActivity". */
	public final List<String> reports = new ArrayList<>();

	private d() {
	}

	/** Returns the one instance for this process. */
	public static synchronized d a(Context context) {
		if (instance == null) {
			instance = new d();
		}
		return instance;
	}

	/** Reports an activity start. */
	public void a(Activity activity) {
		reports.add("start " + activity.getClass().getSimpleName());
	}

	/** Reports an activity stop. */
	public void c(Activity activity) {
		reports.add("stop " + activity.getClass().getSimpleName());
	}

	/** Makes a new tracker for a tracking id. */
	public m a(String trackingId) {
		return new m(trackingId);
	}
}
