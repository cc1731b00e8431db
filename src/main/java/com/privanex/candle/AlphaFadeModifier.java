/*
 * Alpha modifier that keeps a flame sprite and its scene; it is built with zero duration and alpha
 * values.
 */
package com.privanex.candle;

import org.andengine.entity.modifier.AlphaModifier;

final class AlphaFadeModifier extends AlphaModifier {
	private FlameSprite3 flame;
	private CandleScene4 scene;

	AlphaFadeModifier(FlameSprite3 pFlame, float pDuration, float pFromAlpha, float pToAlpha,
			CandleScene4 pScene) {
		super(0f, 0f, 0f);

		this.flame = pFlame;
		this.scene = pScene;
	}


}
