package com.privanex.candle;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.util.GLState;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Same as DitheredSprite, but always 80 by 272 whatever width and height are passed in.
 */
final class DitheredTallSprite extends Sprite {

	/** The scene. */
	private CandleScene4 scene;
	/** The activity. */
	private MainActivity activity;

	/**
	 * Instantiates a new dithered tall sprite.
	 *
	 * @param pScene the scene
	 * @param pX the X position
	 * @param pY the y position
	 * @param pWidth the width of the sprite (ignored, fixed size is used)
	 * @param pHeight the height of the sprite (ignored, fixed size is used)
	 * @param pTextureRegion the texture region of the sprite
	 * @param vertexBufferObjectManager the vertex buffer object manager
	 * @param pActivity the activity
	 */
	DitheredTallSprite(final CandleScene4 pScene, final float pX, final float pY, final float pWidth, final float pHeight,final ITextureRegion pTextureRegion, final VertexBufferObjectManager vertexBufferObjectManager, final MainActivity pActivity) {
		super(pX, pY, 80f, 272f, pTextureRegion, vertexBufferObjectManager);
		this.scene = pScene;
		this.activity = pActivity;
	}
	

	@Override
	protected final void preDraw(final GLState pGLState, final Camera pCamera) {
		// Dithering is enabled after the base setup and is left on in GLState after this sprite
		// draws.
		super.preDraw(pGLState, pCamera);

		pGLState.enableDither();
	}

}
