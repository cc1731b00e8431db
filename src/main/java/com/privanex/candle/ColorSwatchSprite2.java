/*
 * Colour swatch drawn with the highlight image at x 3, always 50 by 50, so the x, width and height
 * arguments are not used. It has no touch handling of its own.
 */
package com.privanex.candle;

import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

final class ColorSwatchSprite2 extends Sprite {

	private CandleScene2 scene;
	private MainActivity activity;
	
	ColorSwatchSprite2(final CandleScene2 scene, float x, float y, float width, float height, final ITextureRegion region, final VertexBufferObjectManager pVertexBufferObjectManager, final MainActivity pActivity) {
		super(3, y,50, 50,region, pVertexBufferObjectManager);
		this.scene = scene;
		this.activity = pActivity;
	}
	
}
