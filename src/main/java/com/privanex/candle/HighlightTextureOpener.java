/*
 * Opens candle_2/body2.png from the scene activity's assets; setupScene loads it as the highlight
 * texture drawn over the candle body.
 */
package com.privanex.candle;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.util.adt.io.in.IInputStreamOpener;

final class HighlightTextureOpener implements IInputStreamOpener {
	
	private CandleScene2 scene;

	HighlightTextureOpener(final CandleScene2 scene) {
		this.scene = scene;
	}

	@Override
	public final InputStream open() throws IOException {
		return scene.activity.getAssets().open("candle_2/body2.png");
	}
}
