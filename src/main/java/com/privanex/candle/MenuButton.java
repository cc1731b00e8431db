/*
 * Label on the pause scene that opens the options scene on a down press. Like ContinueButton, it
 * lets the AdLabelText base see every event first and always reports the event as handled.
 */
package com.privanex.candle;

import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.IFont;

final class MenuButton extends AdLabelText {
    private PauseScene scene;
    private MainActivity activity;

    MenuButton(PauseScene pauseScreen, float pX, float pY, CharSequence pText, 
        IFont pFont, MainActivity mainActivity) {
        super(pauseScreen.activity, pX, pY, pText, pFont);
        scene = pauseScreen;
        activity = mainActivity;
    } // END constructor

    /**
    * Opens the options scene.
    */
    @Override
    public boolean onAreaTouched(TouchEvent pSceneTouchEvent, 
      float pTouchAreaLocalX, float pTouchAreaLocalY) {
        super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);

        if (pSceneTouchEvent.isActionDown()) { 
            // change engine scene
            scene.activity.mEngine.setScene(scene.activity.optionsScene);
            scene.activity.currentSceneName = "optionsScene";
            scene.activity.activeSceneName = "optionsScene";
            scene.activity.refreshSceneOnUiThread();
        } 
        return true;
   } // END onAreaTouched

} // END MenuButton
