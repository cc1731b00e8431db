package com.google.android.gms.ads;

import android.os.Bundle;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the AdMob ad request builder: collects network extras and builds a {@link d_2}.
 */
public final class e {
	private final Map<Class<?>, Bundle> extras = new LinkedHashMap<>();

	public e() {
	}

	/** Adds network extras for an adapter class; returns this builder. */
	public e a(Class<?> adapterClass, Bundle extras) {
		this.extras.put(adapterClass, extras);
		return this;
	}

	/** Builds the request. */
	public d_2 a() {
		return new d_2(extras);
	}
}
