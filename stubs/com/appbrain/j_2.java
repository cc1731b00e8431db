package com.appbrain;

import android.content.Context;

/**
 * Stand-in for the AppBrain SDK entry point: records that it was initialized.
 */
public final class j_2 {
	public static boolean initialized;

	/** Application context kept for the network check of {@link ab}. */
	static Context context;

	private j_2() {
	}

	/** Initializes the SDK. */
	public static void a(Context context) {
		initialized = true;
		j_2.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
	}
}
