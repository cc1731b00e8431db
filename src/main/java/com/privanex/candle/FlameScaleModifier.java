/*
 * Grow-in modifier for a pooled flame. hide resets it to scale from 0 to 1 over flameDuration.
 */
package com.privanex.candle;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.ScaleModifier;

final class FlameScaleModifier extends ScaleModifier {

    private PooledFlame flame;
    private CandleScene scene;

    FlameScaleModifier(PooledFlame pFlame, float pDuration, 
        float pFromScaleX, float pToScaleX, 
        float pFromScaleY, float pToScaleY, CandleScene referringScene) {
        super(0, 0, 0, 0, 0);
        flame = pFlame;
        scene = referringScene;
    } // END constructor

	@Override
	protected void onModifierFinished(IEntity pItem) {
		// After the base finish handling, the flame is recycled: it is hidden, its updates stop,
		// and it returns to the pool for the next hide.
		super.onModifierFinished(pItem);
		// recycle the flame to the pool
		flame.recycle();
    } // END onModifierFinished
    
}
