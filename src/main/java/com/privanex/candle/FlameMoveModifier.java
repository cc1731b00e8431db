/*
 * Move modifier that gives its pooled flame back to the pool when it finishes. It is built with
 * zero values and keeps the flame and scene only so that the finish callback can reach them.
 */
package com.privanex.candle;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.MoveModifier;

final class FlameMoveModifier extends MoveModifier {

    private PooledFlame flame;
    private CandleScene scene;

    FlameMoveModifier(PooledFlame pFlame, float pDuration, 
                    float pFromX, float pToX, 
                    float pFromY, float pToY, CandleScene referringScene) {
        super(0, 0, 0 ,0, 0);
        flame = pFlame;
        scene = referringScene;
    } // END constructor

    @Override
    protected void onModifierFinished(IEntity pItem) {
        super.onModifierFinished(pItem);
        // recycle the flame to the pool
        flame.recycle();
    } // END onModifierFinished
}
