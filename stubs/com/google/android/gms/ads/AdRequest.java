package com.google.android.gms.ads;

import android.os.Bundle;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the AdMob ad request: holds the network extras by adapter class.
 */
public final class AdRequest {
	/** Network extras keyed by adapter class. */
	public final Map<Class<?>, Bundle> extras;

	AdRequest(Map<Class<?>, Bundle> extras) {
		this.extras = Collections.unmodifiableMap(new LinkedHashMap<>(extras));
	}

	/** Collects network extras and builds an {@link AdRequest}. */
	public static final class Builder {
		private final Map<Class<?>, Bundle> extras = new LinkedHashMap<>();

		/** Adds network extras for an adapter class; returns this builder. */
		public Builder addNetworkExtrasBundle(Class<?> adapterClass, Bundle extras) {
			this.extras.put(adapterClass, extras);
			return this;
		}

		/** Builds the request. */
		public AdRequest build() {
			return new AdRequest(extras);
		}
	}
}
