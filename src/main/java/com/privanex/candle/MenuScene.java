/*
 * Base scene for the candle screens, with touch buttons stacked down the right edge for
 * background, flash and tilt, plus a close button at the bottom left. The flash and tilt states
 * live on the activity and are saved there. refreshToggleColors repaints those buttons on every
 * scene the activity holds. show, hide, setupScene and refresh do nothing here and are meant to be
 * overridden.
 */
package com.privanex.candle;

import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.Background;
import org.andengine.entity.sprite.Sprite;

public class MenuScene extends Scene {
	final MainActivity activity;
	boolean running = false;
	int mode;
	int backgroundMode = 0;
	Scene self;
	private Sprite backgroundButton;
	private Sprite optionButton;
	private Sprite flagButton;
        private Sprite closeButton;

	public MenuScene(MainActivity activity) {
		super();
		this.activity = activity;
		// nextInt(7) gives a starting mode from 0 to 6.
		this.mode = activity.random.nextInt(7);
		backgroundMode = 0;
		// setupScene runs before self is assigned, so an override sees self as null.
		setupScene();
		self = this;
		
		// Each right-edge button is 55 wide and sits 55 below the one above it: y is sceneHeight
		// minus 55, 110 and 165.
		backgroundButton = new BackgroundToggleSprite(this, MainActivity.sceneWidth-55f, MainActivity.sceneHeight - 55f, 55f, 55f, activity.backgroundRegion, activity.vertexBufferManager, activity);
		backgroundButton.setColor(0f, 0f, 0f);

		this.attachChild(backgroundButton);
		this.registerTouchArea(backgroundButton);

		// backgroundMode was just reset to 0, so the light branch runs unless setupScene changed
		// it. The colours match those BackgroundToggleSprite sets.
		if(backgroundMode == 0) {
			backgroundButton.setColor(0.80f, 0.80f, 0.80f);
			this.setBackground(new Background(1f, 1f, 1f));
		} else {
			
			backgroundButton.setColor(0.20f, 0.20f, 0.20f);						
			this.setBackground(new Background(0f, 0f, 0f));
		}

		//This is the button to toggle the flash
		optionButton = new OptionToggleSprite(this, MainActivity.sceneWidth-55f, MainActivity.sceneHeight - 110f, 55f, 55f, activity.flashRegion, activity.vertexBufferManager, activity);
		this.attachChild(optionButton);
		this.registerTouchArea(optionButton);
		optionButton.setZIndex(2);

		// Full white marks an enabled option and 0.5 grey a disabled one. The toggle sprites and
		// refreshToggleColors use the same colours.
		if(activity.flashEnabled) {
			optionButton.setColor(1f, 1f, 1f);
		} else {
			optionButton.setColor(0.50f, 0.50f, 0.50f);			
		}


		//this is the button to toggle the flag
		flagButton = new FlagToggleSprite(this, MainActivity.sceneWidth-55f, MainActivity.sceneHeight - 165f, 55f, 55f, activity.tiltRegion, activity.vertexBufferManager, activity);
		this.attachChild(flagButton);
		this.registerTouchArea(flagButton);

		if(activity.vibrationEnabled) {
			flagButton.setColor(1f, 1f, 1f);
		} else {
			flagButton.setColor(0.50f, 0.50f, 0.50f);

		}
		flagButton.setZIndex(2);


                //This is the close button
                closeButton = new CloseSprite(this, 3f, MainActivity.sceneHeight - 55f, 55f, 55f, activity.closeRegion, activity.vertexBufferManager, activity);
                this.attachChild(closeButton);
                this.registerTouchArea(closeButton);
	}

	public void show() {
		
	}
	
	public void hide() {
		
	}
	
	public void setupScene(){
		
	}

	public void refresh(){
		
	}
	
	/**
	 * Refresh colors on all sprites under each scene.
	 */
	public final void refreshToggleColors() {
		try {
			// Walks scenes 0 to sceneCount-1 and skips null slots. An exception ends the loop
			// without a message, so later scenes keep their old colours.
			for (int i = 0; i < activity.sceneCount; i++ ) {
				if(activity.scenes[i] != null) {
					if(activity.vibrationEnabled) {
						activity.scenes[i].flagButton.setColor(1f, 1f, 1f);
					} else {
						activity.scenes[i].flagButton.setColor(0.50f, 0.50f, 0.50f);
					}

					if(activity.flashEnabled) {
						activity.scenes[i].optionButton.setColor(1f, 1f, 1f);
					} else {
						activity.scenes[i].optionButton.setColor(0.50f, 0.50f, 0.50f);
					}
				}
			}
		} catch (Exception e){
		}
	}
}
