package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Google Analytics event hit builder: a key/value map under construction.
 */
public final class h {
	private final Map<String, String> values = new HashMap<>();

	public h() {
	}

	/** Puts a key/value pair; returns this builder. */
	public h a(String key, String value) {
		values.put(key, value);
		return this;
	}

	/** Returns a copy of what was put. */
	public Map<String, String> a() {
		return new HashMap<>(values);
	}
}
