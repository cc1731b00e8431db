/*
 * Move modifier, built with zero values, that reports the end of its run to the flame it belongs
 * to. The flame then tells its scene.
 */
package com.privanex.candle;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.MoveModifier;

final class MoveEndModifier extends MoveModifier {
	private FlameSprite3 flame;
	private CandleScene4 scene;

	MoveEndModifier(FlameSprite3 pFlame, float pDuration, float pFromX, float pFromY,
			float pToX, float pToY, CandleScene4 pScene) {
		super(0f, 0f, 0f, 0f, 0f);

		this.flame = pFlame;
		this.scene = pScene;
	}

	@Override
	protected final void onModifierFinished(final IEntity pItem) {
		// The base finish handling runs before the flame is told its cycle ended.
		super.onModifierFinished(pItem);

		this.flame.onCycleFinished();
	}

}
