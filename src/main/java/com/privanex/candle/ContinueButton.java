/*
 * Resume label on the pause scene. On a down press it names gameScene as both the current and the
 * active scene, then hands the engine back activity.scenes[currentSceneIndex], so that index must
 * still point at the paused scene.
 */
package com.privanex.candle;

import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.IFont;

/**
 * In-game menu resume button. 
 */
final class ContinueButton extends AdLabelText {
    private PauseScene scene;
    private MainActivity activity;

    ContinueButton(PauseScene pauseScreen, float pX, float pY, 
        CharSequence pText, IFont pFont, MainActivity mainActivity) {
        super(pauseScreen.activity, pX, pY, pText, pFont);
        scene = pauseScreen;
        activity = mainActivity;
    } // END constructor

    /**
    * Returns to the current game scene.
    */
    @Override
    public boolean onAreaTouched(TouchEvent pSceneTouchEvent, 
        float pTouchAreaLocalX, float pTouchAreaLocalY) {
        // The base label's handling runs for every event. Only down presses switch the scene, and
        // true is returned either way.
        super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);

        if (pSceneTouchEvent.isActionDown()) { 
            scene.activity.currentSceneName = "gameScene";
            scene.activity.activeSceneName = "gameScene";
            scene.activity.mEngine.setScene(scene.activity.scenes[
                scene.activity.currentSceneIndex]);
        } 
        return true;
   } // END onAreaTouched

} // END ContinueButton
