/*
 * Pause menu with a white background and two touch labels centred horizontally on sceneWidth / 2.
 * CONTINUE sits at 30% of the scene height and resumes the game. MENU sits at 60%, drawn at half
 * scale, and opens the options scene. show switches the engine here and marks continueScene as
 * active but leaves currentSceneName alone, so each button sets both names itself when leaving.
 */
package com.privanex.candle;

import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.Background;

/**
 * In-game pause menu with a continue and a menu button.
 */
public final class PauseScene extends Scene {

    private float buttonSpacingY = 10f;
    private float buttonSpacingX = 10f;

    private AdLabelText continueButton;
    private AdLabelText menuButton;

    final MainActivity activity;

    public PauseScene(MainActivity mainActivity) {
        super();
        activity = mainActivity;

        this.setBackground(new Background(1.0f, 1.0f, 1.0f));

        final float centerX = MainActivity.sceneWidth / 2.0f;

        continueButton = new ContinueButton(
            this, centerX, MainActivity.sceneHeight * 3 / 10.0f, "CONTINUE", 
                activity.font, activity);
        continueButton.setText("CONTINUE", 1);
        continueButton.setColor(
            MainActivity.parseHexColor("31"),
            MainActivity.parseHexColor("e1"),
            MainActivity.parseHexColor("84"));
        this.attachChild(continueButton);
        continueButton.setSkewCenter( continueButton.getWidth()/2, 
            continueButton.getHeight()/2);
        continueButton.setZIndex(10);
        // Without this registration the scene would never pass touches to the label's
        // onAreaTouched.
        registerTouchArea(continueButton);

        menuButton = new MenuButton(
            this, centerX, MainActivity.sceneHeight * 6 / 10.0f, "MENU", 
                activity.font, activity);
        menuButton.setText("MENU", 1);
        menuButton.setColor(
            MainActivity.parseHexColor("e8"),
            MainActivity.parseHexColor("a7"),
            MainActivity.parseHexColor("53"));
        this.attachChild(menuButton);
        // The skew centre below uses getWidth and getHeight, which ignore the 0.5 scale, so it is
        // still the label's unscaled middle.
        menuButton.setScale(0.5f);
        menuButton.setSkewCenter( menuButton.getWidth()/2, 
            menuButton.getHeight()/2);
        menuButton.setZIndex(10);
        registerTouchArea(menuButton);      

    } // END constructor


    /**
     * Switches the engine to this pause scene.
     */
    public final void show() {
        // Only activeSceneName changes here; currentSceneName keeps its previous value.
        activity.activeSceneName = "continueScene";
        activity.mEngine.setScene(activity.pauseScene);
    }

}
