/*
 * Alpha modifier bound to one pooled sprite; built empty, it gets its duration and alphas when
 * hide resets it.
 */
package com.privanex.candle;

import org.andengine.entity.modifier.AlphaModifier;

final class FadeModifier extends AlphaModifier  {

	private CandleItemSprite candleItem;
	private CandleScene2 scene;
	
	FadeModifier(final CandleItemSprite candleItemSprite, float pDuration, float pFromAlpha, float pToAlpha, CandleScene2 pScene) {
		super(0,0,0);
		this.candleItem = candleItemSprite;
		this.scene = pScene;
	}
}
