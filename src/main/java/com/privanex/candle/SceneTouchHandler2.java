/*
 * Toggles the CandleScene3 flame on each touch-down anywhere in the scene, calling hide when the
 * scene is running and show otherwise.
 */
package com.privanex.candle;

import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;

final class SceneTouchHandler2 implements IOnSceneTouchListener {
    private CandleScene3 scene;
    private MainActivity activity;

    SceneTouchHandler2(CandleScene3 scene, MainActivity activity) {
        this.scene = scene;
        this.activity = activity;
    }

    @Override
    public final boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent) {
        // Tap anywhere to toggle the flame
        if (pSceneTouchEvent.isActionDown() && scene.running) {
            scene.hide();
        } else if (pSceneTouchEvent.isActionDown() && !scene.running) {
            scene.show();
        }
        // Every event is reported as handled, including move and up, which do nothing.
        return true;
    }
}
