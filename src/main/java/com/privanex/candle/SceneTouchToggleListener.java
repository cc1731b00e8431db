/*
 * Scene-wide tap handler: each press toggles the candle, calling hide when running is true and
 * show otherwise. Moves and releases do nothing, and every event is reported as handled.
 */
package com.privanex.candle;

import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;

final class SceneTouchToggleListener implements IOnSceneTouchListener {

	private CandleScene2 scene;
	private MainActivity activity;
		
	
	SceneTouchToggleListener(final CandleScene2 pScene, MainActivity pActivity) {
		scene = pScene;
		this.activity = pActivity;
	}
	
	@Override
	public final boolean onSceneTouchEvent(final Scene pScene, final TouchEvent pSceneTouchEvent) {
		
		if (pSceneTouchEvent.isActionDown() && (scene.running == true))
    	{
			scene.hide();
    	}
    	else if (pSceneTouchEvent.isActionDown() && (scene.running == false))
    	{
    		scene.show();
    	}

    	return true;

	}

}
