/*
 * Opens candle_2/body.png from the scene activity's assets each time a BitmapTexture asks for the
 * body image stream.
 */
package com.privanex.candle;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.util.adt.io.in.IInputStreamOpener;

final class BodyTextureOpener2 implements IInputStreamOpener {
	
	private CandleScene2 scene;

	BodyTextureOpener2(final CandleScene2 scene) {
		this.scene = scene;
	}

	@Override
	public final InputStream open() throws IOException {
		return scene.activity.getAssets().open("candle_2/body.png");
	}
}
