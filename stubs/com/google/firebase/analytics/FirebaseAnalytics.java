package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Firebase Analytics: keeps every logged event name and its parameters.
 */
public final class FirebaseAnalytics {
	private static FirebaseAnalytics instance;

	/** Logged event names, in order. */
	public final List<String> names = new ArrayList<>();
	/** Logged event parameters, parallel to {@link #names}. */
	public final List<Bundle> params = new ArrayList<>();

	private FirebaseAnalytics() {
	}

	/** Returns the one instance for this process. */
	public static synchronized FirebaseAnalytics getInstance(Context context) {
		if (instance == null) {
			instance = new FirebaseAnalytics();
		}
		return instance;
	}

	/** Logs an event: keeps its name and parameters. */
	public void logEvent(String name, Bundle params) {
		names.add(name);
		this.params.add(params);
		Log.d("FirebaseAnalytics", "event " + name + " " + params);
	}
}
