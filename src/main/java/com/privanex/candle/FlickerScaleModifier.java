/*
 * Grow-in scale modifier for the flame that keeps scene.scaleFinished in step: false once the
 * animation starts, true once it ends. FlickerUpdateHandler jitters the flame only while the flag
 * is true.
 */
package com.privanex.candle;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.ScaleModifier;

final class FlickerScaleModifier extends ScaleModifier  {
	
	private CandleScene2 scene;
	private MainActivity activity;
	
	FlickerScaleModifier(final CandleScene2 pScene, float pDuration, float pFromX, float pToX, float pFromY, float pToY, MainActivity pActivity) {
		super(0,0,0,0,0);
		
		this.scene = pScene;
		this.activity = pActivity;
	}
	
	@Override
    protected final void onModifierFinished(final IEntity pItem) { 

		super.onModifierFinished(pItem); 
		scene.scaleFinished = true;
	}
	
	@Override
    protected final void onModifierStarted(final IEntity pItem) {

		super.onModifierStarted(pItem); 
		scene.scaleFinished = false;
	}
}
