package org.andengine.entity.modifier;

import org.andengine.entity.Entity;

/**
 * Stand-in for AndEngine's AlphaModifier: moves the entity's alpha from one value to another.
 */
public class AlphaModifier extends EntityModifier {

	private float mFrom;
	private float mTo;

	public AlphaModifier(final float pDuration, final float pFrom, final float pTo) {
		super(pDuration);
		mFrom = pFrom;
		mTo = pTo;
	}

	public void reset(final float pDuration, final float pFrom, final float pTo) {
		reset(pDuration);
		mFrom = pFrom;
		mTo = pTo;
	}

	@Override
	protected void onSetValue(final Entity pEntity, final float pPercentage) {
		pEntity.setAlpha(span(mFrom, mTo, pPercentage));
	}
}
