package com.privanex.candle;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.util.adt.io.in.IInputStreamOpener;

/**
 * Supplies gfx/flash.png from the activity's assets as a texture input stream.
 */
final class FlashTextureOpener implements IInputStreamOpener {
	
	private MainActivity activity;

	FlashTextureOpener(final MainActivity pActivity) {
		this.activity = pActivity;
	}

	@Override
	public final InputStream open() throws IOException {
		return activity.getAssets().open("gfx/flash.png");
	}
}
