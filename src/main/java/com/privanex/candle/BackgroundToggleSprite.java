package com.privanex.candle;

import org.andengine.entity.scene.background.Background;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Button that swaps the menu between a white and a black background.
 */
final class BackgroundToggleSprite extends Sprite {
	/** The scene. */
	private MenuScene menu;
	/** The activity. */
	private MainActivity activity;

	/**
	 * Instantiates a new background toggle sprite.
	 *
	 * @param pMenuRef the menu scene
	 * @param pX the X position
	 * @param pY the y position
	 * @param pWidth the width of the sprite (ignored, fixed size is used)
	 * @param pHeight the height of the sprite (ignored, fixed size is used)
	 * @param pTextureRegion the texture region of the sprite
	 * @param vertexBufferObjectManager the vertex buffer object manager
	 * @param pActivity the activity
	 */
	BackgroundToggleSprite(MenuScene pMenuRef, final float pX, final float pY, final float pWidth, final float pHeight,final ITextureRegion pTextureRegion, final VertexBufferObjectManager vertexBufferObjectManager, final MainActivity pActivity) {
		super(pX, pY, 55f, 55f, pTextureRegion, vertexBufferObjectManager);
		this.menu = pMenuRef;
		this.activity = pActivity;
	}
	
	@Override
	public final boolean onAreaTouched(final TouchEvent sceneTouchEvent, final float pTouchAreaLocalX, float pTouchAreaLocalY){
		if (sceneTouchEvent.isActionDown()) {
			// Mode 0 is a white background with a light-grey button; mode 1 is black with a
			// dark-grey button, the same pairs MenuScene uses at startup.
			if (menu.backgroundMode == 0) {
				menu.backgroundMode = 1;					
				this.setColor(0.20f, 0.20f, 0.20f);						
				// menu.self is the same MenuScene, so this changes the menu's own background.
				menu.self.setBackground(new Background(0f, 0f, 0f));
			} else {
				menu.backgroundMode = 0;
				this.setColor(0.80f, 0.80f, 0.80f);
				menu.self.setBackground(new Background(1f, 1f, 1f));
			}
		}

		// Every action is consumed, but only down toggles.
		return true;
	}

}
