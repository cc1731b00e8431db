package com.privanex.candle;

import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;

final class SceneTouchToggler implements IOnSceneTouchListener {
	
	/** The scene. */
	private CandleScene4 scene;
	/** The activity. */
	private MainActivity activity;

	/**
	 * Instantiates a new scene touch toggler.
	 *
	 * @param pSceneRef the scene reference
	 * @param pActivityRef the activity
	 */
	SceneTouchToggler(CandleScene4 pSceneRef, MainActivity pActivityRef) {
		scene = pSceneRef;
		this.activity = pActivityRef;
	}

	@Override
	public final boolean onSceneTouchEvent(final Scene pScene,
			final TouchEvent pSceneTouchEvent) {
			// Any down touch flips between hide and show based on running; the event is always
			// consumed.
			if (pSceneTouchEvent.isActionDown() && scene.running) {
				scene.hide();
			} else if (pSceneTouchEvent.isActionDown() && !scene.running) {
				scene.show();
			}

		return true;
	}
}
