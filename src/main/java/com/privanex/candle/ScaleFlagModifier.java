package com.privanex.candle;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.ScaleModifier;

/**
 * Keeps the scene's scaleDone flag in step with this modifier: false while it runs, true once it
 * ends.
 */
final class ScaleFlagModifier extends ScaleModifier {
	/** The scene. */
	private CandleScene4 scene;
	/** The activity. */
	private MainActivity activity;

	/**
	 * Instantiates a new scale flag modifier. The given values are ignored;
	 * the modifier is created with zero defaults.
	 *
	 * @param pScene the scene
	 * @param pDuration the duration
	 * @param pFromScaleX the x-axis starting scale
	 * @param pFromScaleY the y-axis starting scale
	 * @param pToScaleX the x-axis ending scale
	 * @param pToScaleY the y-axis ending scale
	 * @param pActivity the activity
	 */
	ScaleFlagModifier(final CandleScene4 pScene, final float pDuration, final float pFromScaleX, final float pFromScaleY, final float pToScaleX, final float pToScaleY, final MainActivity pActivity) {
		super(0f, 0f, 0f, 0f, 0f);
		this.scene = pScene;
		this.activity = pActivity;
	}
	

	@Override
	protected final void onModifierFinished(final IEntity pItem) {
		// SwayUpdateHandler2 only rescales the flame while scaleDone is true.
		super.onModifierFinished(pItem);
		
		scene.scaleDone = true;
	}
	
	@Override
	protected final void onModifierStarted(final IEntity pItem) {
		super.onModifierStarted(pItem);
		
		scene.scaleDone = false;
	}

}
