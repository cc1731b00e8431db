/*
 * The flame's grow-in scale modifier in CandleScene3, which also keeps the scene's scaleDone flag:
 * false from the moment the grow-in starts and true once it ends, so FlameUpdateHandler's flicker
 * never fights the grow-in.
 */
package com.privanex.candle;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.ScaleModifier;

final class ScaleFlickerModifier extends ScaleModifier {
    private CandleScene3 scene;
    private MainActivity activity;

    ScaleFlickerModifier(CandleScene3 scene, float pDuration, float pFromX, float pToX,
            float pFromY, float pToY, MainActivity activity) {
        // Built with zero values; CandleScene3.show supplies the real duration and scales through
        // reset.
        super(0f, 0f, 0f, 0f, 0f);
        this.scene = scene;
        this.activity = activity;
    }

    @Override
    protected final void onModifierFinished(IEntity pItem) {
        super.onModifierFinished(pItem);
        scene.scaleDone = true;
    }

    @Override
    protected final void onModifierStarted(IEntity pItem) {
        super.onModifierStarted(pItem);
        scene.scaleDone = false;
    }
}
