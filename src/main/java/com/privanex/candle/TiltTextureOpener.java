package com.privanex.candle;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.util.adt.io.in.IInputStreamOpener;

/**
 * Supplies gfx/tilt.png from the activity's assets as a texture input stream.
 */
final class TiltTextureOpener implements IInputStreamOpener {
	
	private MainActivity activity;

	TiltTextureOpener(final MainActivity pActivity) {
		this.activity = pActivity;
	}

	@Override
	public final InputStream open() throws IOException {
		return activity.getAssets().open("gfx/tilt.png");
	}
}
