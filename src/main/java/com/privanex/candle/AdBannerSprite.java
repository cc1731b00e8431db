/*
 * A sprite that hands every touch-down on its area to the banner manager, which opens the ad.
 */
package com.privanex.candle;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * The home banner's image: a tap opens the ad.
 */
final class AdBannerSprite extends Sprite {

	private final AdBannerManager manager;

	AdBannerSprite(AdBannerManager adBannerManager, float pX, float pY, float pWidth, float pHeight, ITextureRegion pTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager, MainActivity activity) {
		super(pX, pY, pWidth, pHeight, pTextureRegion, pVertexBufferObjectManager);
		manager = adBannerManager;
	}

	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		// Only the down event acts, so one tap opens the link once rather than on each move and
		// release.
		if (pSceneTouchEvent.isActionDown()) {
			manager.openAdLink();
		}
		// Every touch on the area, acted on or not, counts as handled.
		return true;
	}
}
