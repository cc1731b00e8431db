/*
 * Draws the highlight layer that the scene lays over the candle body at the same position and
 * size. Like the body sprite, it enables GL dithering after the standard Sprite preDraw, so the
 * soft highlight gradients draw with less banding.
 */
package com.privanex.candle;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.util.GLState;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

final class CandleHighlightSprite extends Sprite {

	private CandleScene2 scene;
	private MainActivity activity;
	
	CandleHighlightSprite(final CandleScene2 scene, float x, float y, float width, float height, final ITextureRegion region, final VertexBufferObjectManager pVertexBufferObjectManager, final MainActivity pActivity) {
		super(x, y, width, height, region, pVertexBufferObjectManager);
		this.scene = scene;
		this.activity = pActivity;
	}
	
	@Override
	protected final void preDraw(final GLState pGLState, final Camera pCamera)
	{
		super.preDraw(pGLState, pCamera);
		pGLState.enableDither();
	}
}
