/*
 * Turns each down press on the candle scene into a lit/unlit toggle by reading the scene's running
 * flag. Other actions do nothing but are still reported as handled.
 */
package com.privanex.candle;

import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;

final class SceneTouchHandler implements IOnSceneTouchListener {

    private CandleScene scene;
    private MainActivity activity;

    SceneTouchHandler(CandleScene referringScene, MainActivity mainActivity) {
        scene = referringScene;
        activity = mainActivity;
    } // END constructor

    @Override
    public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent) {  
        // show sets running and hide clears it, so successive presses alternate.
        if(pSceneTouchEvent.isActionDown() && scene.running) {
            scene.hide();
        } else if (pSceneTouchEvent.isActionDown() && !scene.running) {
            scene.show();
        }
        return true;
    }
}
