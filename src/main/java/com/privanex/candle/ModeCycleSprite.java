package com.privanex.candle;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Button that steps the scene's mode forward by one on each press.
 */
final class ModeCycleSprite extends Sprite {
	/** The scene. */
	private CandleScene4 scene;
	/** The activity. */
	private MainActivity activity;

	/**
	 * Instantiates a new mode cycle sprite.
	 *
	 * @param pScene the scene
	 * @param pX the X position (ignored, fixed position is used)
	 * @param pY the y position
	 * @param pWidth the width of the sprite (ignored, fixed size is used)
	 * @param pHeight the height of the sprite (ignored, fixed size is used)
	 * @param pTextureRegion the texture region of the sprite
	 * @param vertexBufferObjectManager the vertex buffer object manager
	 * @param pActivity the activity
	 */
	ModeCycleSprite(final CandleScene4 pScene, final float pX, final float pY, final float pWidth, final float pHeight,final ITextureRegion pTextureRegion, final VertexBufferObjectManager vertexBufferObjectManager, final MainActivity pActivity) {
		super(3f, pY, 50f, 50f, pTextureRegion, vertexBufferObjectManager);
		this.scene = pScene;
		this.activity = pActivity;
	}
	

	@Override
	public final boolean onAreaTouched(final TouchEvent sceneTouchEvent, final float pTouchAreaLocalX, float pTouchAreaLocalY){
		// Only the down action acts, so one tap advances the mode exactly once.
		if (sceneTouchEvent.isActionDown()) {
			scene.mode = scene.mode + 1;
			// Wraps after 6, giving seven modes: 6 goes back to 0.
			if (scene.mode>6) {
				scene.mode = 0;
			}
			
			scene.refresh();
			
			// Saved after refresh, so the stored mode matches what is on screen.
			scene.activity.savePreferences();
		}
		// Returns true for every action, so move and up events are consumed too.
		return true;
	}

}
