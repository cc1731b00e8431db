/*
 * Draws the candle body as a plain sprite at the size and position passed in. Before each draw it
 * runs the normal Sprite setup and then turns on GL dithering, which softens colour banding in the
 * tinted body texture. The scene and activity references are only stored.
 */
package com.privanex.candle;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.util.GLState;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

final class CandleBodySprite extends Sprite {

	private CandleScene2 scene;
	private MainActivity activity;
	
	CandleBodySprite(final CandleScene2 scene, float x, float y, float width, float height, final ITextureRegion region, final VertexBufferObjectManager pVertexBufferObjectManager, final MainActivity pActivity) {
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
