package com.appbrain;

import android.content.Context;

/**
 * Stand-in for the AppBrain SDK entry point: records that it was initialized.
 */
public final class AppBrain {
	public static boolean initialized;

	/** Application context kept for the network check of {@link InterstitialBuilder}. */
	static Context context;

	private AppBrain() {
	}

	/** Initializes the SDK. */
	public static void init(Context context) {
		initialized = true;
		AppBrain.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
	}
}
