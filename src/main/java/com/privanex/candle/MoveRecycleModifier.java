/*
 * Move modifier bound to one pooled sprite; when the move finishes, it calls recycle to send the
 * sprite back to its pool. It is built empty and gets its values from reset.
 */
package com.privanex.candle;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.MoveModifier;

final class MoveRecycleModifier extends MoveModifier  {

	private CandleItemSprite candleItem;
	private CandleScene2 scene;
	
	MoveRecycleModifier(final CandleItemSprite candleItemSprite, float pDuration, float pFromX, float pToX, float pFromY, float pToY, CandleScene2 pScene) {
		super(0,0,0,0,0);
		this.candleItem = candleItemSprite;
		this.scene = pScene;
	}
	
	@Override
    protected final void onModifierFinished(final IEntity pItem) {

		super.onModifierFinished(pItem); candleItem.recycle(); 
	}
}
