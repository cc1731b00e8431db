package org.andengine.entity.modifier;

import org.andengine.entity.Entity;
import org.andengine.entity.IEntity;

/**
 * Stand-in for AndEngine's value span entity modifiers: over its duration it moves one or two of
 * the entity's values from their start to their end, reporting when it starts and when it
 * finishes.
 */
public abstract class EntityModifier {

	private float mDuration;
	private float mSecondsElapsed;
	private boolean mStarted;
	private boolean mFinished;
	private float mFromA;
	private float mToA;
	private float mFromB;
	private float mToB;

	protected EntityModifier(final float pDuration, final float pFromA, final float pToA, final float pFromB, final float pToB) {
		set(pDuration, pFromA, pToA, pFromB, pToB);
	}

	protected final void set(final float pDuration, final float pFromA, final float pToA, final float pFromB, final float pToB) {
		mDuration = pDuration;
		mFromA = pFromA;
		mToA = pToA;
		mFromB = pFromB;
		mToB = pToB;
		mSecondsElapsed = 0;
		mStarted = false;
		mFinished = false;
	}

	/**
	 * This returns nothing, where AndEngine's modifier update returns the seconds it used; here
	 * any time past the duration is simply cut off by the clamp below.
	 */
	public final void onUpdate(final float pSecondsElapsed, final IEntity pItem) {
		if (mFinished) {
			return;
		}
		if (!mStarted) {
			mStarted = true;
			onModifierStarted(pItem);
		}
		mSecondsElapsed = Math.min(mSecondsElapsed + pSecondsElapsed, mDuration);
		final float percentage = mDuration == 0 ? 1 : mSecondsElapsed / mDuration;
		onSetValues((Entity) pItem, mFromA + (mToA - mFromA) * percentage, mFromB + (mToB - mFromB) * percentage);
		if (mSecondsElapsed >= mDuration) {
			mFinished = true;
			onModifierFinished(pItem);
		}
	}

	public final boolean isFinished() {
		return mFinished;
	}

	protected abstract void onSetValues(Entity pEntity, float pValueA, float pValueB);

	protected void onModifierStarted(final IEntity pItem) {
	}

	protected void onModifierFinished(final IEntity pItem) {
	}
}
