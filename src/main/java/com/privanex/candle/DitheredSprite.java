package com.privanex.candle;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.util.GLState;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Sprite that switches GL dithering on every time it is drawn.
 */
final class DitheredSprite extends Sprite {

	/** The scene. */
	private CandleScene4 scene;
	/** The activity. */
	private MainActivity activity;

	/**
	 * Instantiates a new dithered sprite.
	 *
	 * @param pScene the scene
	 * @param pX the X position
	 * @param pY the y position
	 * @param pWidth the width of the sprite
	 * @param pHeight the height of the sprite
	 * @param pTextureRegion the texture region of the sprite
	 * @param vertexBufferObjectManager the vertex buffer object manager
	 * @param pActivity the activity
	 */
	DitheredSprite(final CandleScene4 pScene, final float pX, final float pY, final float pWidth, final float pHeight,final ITextureRegion pTextureRegion, final VertexBufferObjectManager vertexBufferObjectManager, final MainActivity pActivity) {
		super(pX, pY, pWidth, pHeight, pTextureRegion, vertexBufferObjectManager);
		this.scene = pScene;
		this.activity = pActivity;
	}
	

	@Override
	protected final void preDraw(final GLState pGLState, final Camera pCamera) {
		// The base preDraw runs first; dithering is then enabled so it is in effect for this
		// sprite's draw, and it stays set in GLState for whatever draws next.
		super.preDraw(pGLState, pCamera);

		pGLState.enableDither();
	}

}
