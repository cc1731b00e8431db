package com.privanex.candle;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Button fixed at x = 3 that shows the home ads and then hides the menu.
 */
final class CloseSprite extends Sprite {
	/** The scene. */
	private MenuScene menu;
	/** The activity. */
	private MainActivity activity;

	/**
	 * Instantiates a new close sprite.
	 *
	 * @param pMenuRef the menu scene
	 * @param pX the X position (ignored, fixed position is used)
	 * @param pY the y position
	 * @param pWidth the width of the sprite (ignored, fixed size is used)
	 * @param pHeight the height of the sprite (ignored, fixed size is used)
	 * @param pTextureRegion the texture region of the sprite
	 * @param vertexBufferObjectManager the vertex buffer object manager
	 * @param pActivity the activity
	 */
	CloseSprite(MenuScene pMenuRef, final float pX, final float pY, final float pWidth, final float pHeight,final ITextureRegion pTextureRegion, final VertexBufferObjectManager vertexBufferObjectManager, final MainActivity pActivity) {
		super(3f, pY, 55f, 55f, pTextureRegion, vertexBufferObjectManager);
		this.menu = pMenuRef;
		this.activity = pActivity;
	}
	
	@Override
	public final boolean onAreaTouched(final TouchEvent sceneTouchEvent, final float pTouchAreaLocalX, float pTouchAreaLocalY){
		if (sceneTouchEvent.isActionDown()) {
			// pauseScene must be set before the first tap; the pause scene is shown before
			// the menu hides.
			menu.activity.pauseScene.show();
			
			menu.hide();
		}
		
		// Every action is consumed, but only down acts.
		return true;
	}

}
