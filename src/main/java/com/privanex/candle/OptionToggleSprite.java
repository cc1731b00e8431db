package com.privanex.candle;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Button that toggles the activity's flashEnabled setting.
 */
final class OptionToggleSprite extends Sprite {
	/** The scene. */
	private MenuScene menu;
	/** The activity. */
	private MainActivity activity;

	/**
	 * Instantiates a new option toggle sprite.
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
	OptionToggleSprite(MenuScene pMenuRef, final float pX, final float pY, final float pWidth, final float pHeight,final ITextureRegion pTextureRegion, final VertexBufferObjectManager vertexBufferObjectManager, final MainActivity pActivity) {
		super(pX, pY, 55f, 55f, pTextureRegion, vertexBufferObjectManager);
		this.menu = pMenuRef;
		this.activity = pActivity;
	}
	
	@Override
	public final boolean onAreaTouched(final TouchEvent sceneTouchEvent, final float pTouchAreaLocalX, float pTouchAreaLocalY){
		if (sceneTouchEvent.isActionDown()) {
			// Turning off stops the effect at once; turning on starts it only while the menu is
			// running.
			if (menu.activity.flashEnabled) {
				menu.activity.flashEnabled = false;
				menu.activity.turnFlashOff();
				this.setColor(0.50f, 0.50f, 0.50f);
			} else {
				menu.activity.flashEnabled = true;
				this.setColor(1f, 1f, 1f);						
				if(menu.running) {								
					menu.activity.turnFlashOn();
				}
			}
			
			// Saved before retinting, so the setting is stored even if retinting other scenes
			// stops on an exception.
			menu.activity.savePreferences();
			menu.refreshToggleColors();
		}
		
		return true;
	}

}
