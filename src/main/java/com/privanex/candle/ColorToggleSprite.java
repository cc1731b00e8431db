/*
 * Bottom-left colour button that cycles the candle tint on each press.
 */
package com.privanex.candle;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

final class ColorToggleSprite extends Sprite {

	private CandleScene2 scene;
	private MainActivity activity;
	
	ColorToggleSprite(final CandleScene2 scene, float x, float y, float width, float height, final ITextureRegion region, final VertexBufferObjectManager pVertexBufferObjectManager, final MainActivity pActivity) {
		super(3, y,  50, 50,   region, pVertexBufferObjectManager);
		this.scene = scene;
		this.activity = pActivity;
	}
	
	@Override
	public final boolean onAreaTouched(final TouchEvent event, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		
		// On press, mode steps through 0 to 6 and wraps, so 6 becomes 0; refresh recolours and the
		// choice is saved.
		if (event.isActionDown())
		{	
			scene.mode++;
			if (scene.mode > 6) { scene.mode = 0; }
			scene.refresh();
			scene.activity.savePreferences();
		}
		// Returning true marks the touch handled, so the scene listener does not also toggle the
		// flame.
		return true;
	}
}
