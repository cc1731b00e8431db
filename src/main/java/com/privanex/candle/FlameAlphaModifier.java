/*
 * Fade modifier for a pooled flame. It is built empty and gets its real duration and alphas from
 * reset in hide; finishing does not recycle the flame.
 */
package com.privanex.candle;

import org.andengine.entity.modifier.AlphaModifier;

final class FlameAlphaModifier extends AlphaModifier {

    private PooledFlame flame;
    private CandleScene scene;

    FlameAlphaModifier(PooledFlame pFlame, float pDuration, 
        float pFromAlpha, float pToAlpha, CandleScene referringScene) {
        super(0, 0, 0);
        flame = pFlame;
        scene = referringScene;
    } // END constructor

  
}
