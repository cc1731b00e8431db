package com.google.android.gms.ads;

/**
 * Stand-in for the AdMob ad size: a width and height pair.
 */
public final class f {
	/** The smart banner size. */
	public static final f g = new f(-1, -2);

	public final int width;
	public final int height;

	public f(int width, int height) {
		this.width = width;
		this.height = height;
	}
}
