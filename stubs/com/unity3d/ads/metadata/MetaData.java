package com.unity3d.ads.metadata;

import android.content.Context;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Unity Ads metadata: key/value settings that are committed into a shared map.
 */
public class MetaData {
	/** Everything committed so far, across all instances. */
	public static final Map<String, Object> committed = new HashMap<>();

	private final Map<String, Object> values = new HashMap<>();

	public MetaData(Context context) {
	}

	/** Sets a value to be committed. */
	public void set(String key, Object value) {
		values.put(key, value);
	}

	/** Copies what was set into {@link #committed}. */
	public void commit() {
		committed.putAll(values);
	}
}
