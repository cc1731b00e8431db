package org.andengine.entity.modifier;

import org.andengine.entity.Entity;

/**
 * Stand-in for AndEngine's AlphaModifier: moves the entity's alpha from one value to another.
 */
public class AlphaModifier extends EntityModifier {

	public AlphaModifier(final float pDuration, final float pFrom, final float pTo) {
		super(pDuration, pFrom, pTo, 0, 0);
	}

	public void reset(final float pDuration, final float pFrom, final float pTo) {
		set(pDuration, pFrom, pTo, 0, 0);
	}

	@Override
	protected void onSetValues(final Entity pEntity, final float pValueA, final float pValueB) {
		pEntity.setAlpha(pValueA);
	}
}
