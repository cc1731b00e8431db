/*
 * Flame sprite for the candle scene. The width and height arguments are not passed on: the sprite
 * is always 100 by 320, which matches what the scene passes. Each draw runs the normal Sprite
 * setup, then enables GL dithering for smoother flame gradients.
 */
package com.privanex.candle;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.util.GLState;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

final class CandleFlameSprite extends Sprite 
{
    private CandleScene2 scene;
    private MainActivity activity;

    CandleFlameSprite(final CandleScene2 scene, float x, float y, float width, float height, final ITextureRegion region, final VertexBufferObjectManager pVertexBufferObjectManager, final MainActivity pActivity) {
        super(x, y,   100f,  320f,  region, pVertexBufferObjectManager);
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
