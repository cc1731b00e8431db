/*
 * Scale modifier bound to one pooled sprite. When the scale animation started in hide ends, it
 * calls recycle, which hides the sprite and returns it to scene.flamePool.
 */
package com.privanex.candle;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.ScaleModifier;

final class ScaleRecycleModifier extends ScaleModifier  {

	private CandleItemSprite candleItem;
	private CandleScene2 scene;
	
	ScaleRecycleModifier(final CandleItemSprite candleItemSprite, float pDuration, float pFromX, float pToX, float pFromY, float pToY, CandleScene2 pScene) {
		super(0,0,0,0,0);
		this.candleItem = candleItemSprite;
		this.scene = pScene;
	}
	
	@Override
    protected final void onModifierFinished(final IEntity pItem) {

		super.onModifierFinished(pItem); candleItem.recycle(); 
	}
}
