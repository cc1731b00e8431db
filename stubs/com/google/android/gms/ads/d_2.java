package com.google.android.gms.ads;

import android.os.Bundle;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the AdMob built ad request: holds the network extras by adapter class.
 */
public final class d_2 {
	/** Network extras keyed by adapter class. */
	public final Map<Class<?>, Bundle> extras;

	d_2(Map<Class<?>, Bundle> extras) {
		this.extras = Collections.unmodifiableMap(new LinkedHashMap<>(extras));
	}
}
