package com.privanex.candle;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Button that toggles vibrationEnabled, which decides whether the flame tilts toward the sensor
 * reading.
 */
final class FlagToggleSprite extends Sprite{
	/** The scene. */
	private MenuScene menu;
	/** The activity. */
	private MainActivity activity;

	/**
	 * Instantiates a new flag toggle sprite.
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
	FlagToggleSprite(MenuScene pMenuRef, final float pX, final float pY, final float pWidth, final float pHeight,final ITextureRegion pTextureRegion, final VertexBufferObjectManager vertexBufferObjectManager, final MainActivity pActivity) {
		super(pX, pY, 55f, 55f, pTextureRegion, vertexBufferObjectManager);
		this.menu = pMenuRef;
		this.activity = pActivity;
	}
	
	@Override
	public final boolean onAreaTouched(final TouchEvent sceneTouchEvent, final float pTouchAreaLocalX, float pTouchAreaLocalY){
		if (sceneTouchEvent.isActionDown()) {
			// Grey means off and white means on, the same tints MenuScene and refreshToggleColors
			// use.
			if (menu.activity.vibrationEnabled) {
				menu.activity.vibrationEnabled = false;
				this.setColor(0.50f, 0.50f, 0.50f);
			} else {
				menu.activity.vibrationEnabled = true;
				this.setColor(1f, 1f, 1f);						
			}
			
			// Saved before retinting, so the setting is stored even if retinting other scenes
			// stops on an exception.
			menu.activity.savePreferences();
			menu.refreshToggleColors();
		}
		
		return true;
	}

}
