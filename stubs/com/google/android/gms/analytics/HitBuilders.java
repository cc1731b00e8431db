package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Google Analytics hit builders.
 */
public final class HitBuilders {

	private HitBuilders() {
	}

	/** The event hit builder: a key/value map under construction. */
	public static final class EventBuilder {
		private final Map<String, String> values = new HashMap<>();

		/** Puts a key/value pair; returns this builder. */
		public EventBuilder set(String key, String value) {
			values.put(key, value);
			return this;
		}

		/** Returns a copy of what was put. */
		public Map<String, String> build() {
			return new HashMap<>(values);
		}
	}
}
