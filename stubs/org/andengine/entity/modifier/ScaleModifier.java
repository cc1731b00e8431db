package org.andengine.entity.modifier;

import org.andengine.entity.Entity;

/**
 * Stand-in for AndEngine's ScaleModifier: moves the entity's scale from one x, y pair to another.
 */
public class ScaleModifier extends EntityModifier {

	public ScaleModifier(final float pDuration, final float pFromX, final float pToX, final float pFromY, final float pToY) {
		super(pDuration, pFromX, pToX, pFromY, pToY);
	}

	public void reset(final float pDuration, final float pFromX, final float pToX, final float pFromY, final float pToY) {
		set(pDuration, pFromX, pToX, pFromY, pToY);
	}

	@Override
	protected void onSetValues(final Entity pEntity, final float pValueA, final float pValueB) {
		pEntity.setScale(pValueA, pValueB);
	}
}
