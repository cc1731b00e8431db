package com.privanex.candle;

import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.Background;
import org.andengine.input.touch.TouchEvent;

/**
 * The start menu: START enters the candle, CANDLES opens the candle choice and PRIVACY opens the
 * consent information.
 */
final class StartScene extends Scene {

	final MainActivity activity;

	StartScene(MainActivity mainActivity) {
		activity = mainActivity;
		setBackground(new Background(1f, 1f, 1f));
		addButton("START", 3, "31", "e1", "84");
		addButton("CANDLES", 5, "e8", "a7", "53");
		addButton("PRIVACY", 7, "90", "a4", "ae");
	}

	/**
	 * Adds a label button at row tenths of the scene height, centred across.
	 */
	private void addButton(final String label, final int row, String red, String green, String blue) {
		AdLabelText button = new AdLabelText(activity, MainActivity.sceneWidth / 2.0f, MainActivity.sceneHeight * row / 10.0f, label, activity.font) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {
					if (row == 3) {
						enterCandle();
					} else if (row == 5) {
						activity.currentSceneName = "optionsScene";
						activity.showCurrentScene();
					} else {
						activity.showConsentDialog();
					}
				}
				return true;
			}
		};
		button.setText(label, 1);
		button.setScale(0.8f);
		button.setColor(MainActivity.parseHexColor(red), MainActivity.parseHexColor(green), MainActivity.parseHexColor(blue));
		attachChild(button);
		registerTouchArea(button);
	}

	/**
	 * Enters the candle of currentSceneIndex, through the ad interval check, with the start
	 * scene's banners hidden.
	 */
	final void enterCandle() {
		activity.currentSceneName = "gameScene";
		activity.showStartSceneOnUiThread();
		activity.checkAdInterval();
	}
}
