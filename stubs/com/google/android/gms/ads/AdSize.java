package com.google.android.gms.ads;

/**
 * Stand-in for the AdMob ad size: a width and height pair.
 */
public final class AdSize {
	/** The smart banner size. */
	public static final AdSize SMART_BANNER = new AdSize(-1, -2);

	public final int width;
	public final int height;

	public AdSize(int width, int height) {
		this.width = width;
		this.height = height;
	}
}
