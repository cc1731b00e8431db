package org.andengine.util.debug;

import android.util.Log;

/**
 * Stand-in for AndEngine's Debug: logs errors.
 */
public final class Debug {

	private Debug() {
	}

	public static void e(final Throwable pThrowable) {
		Log.e("AndEngine", String.valueOf(pThrowable.getMessage()), pThrowable);
	}
}
