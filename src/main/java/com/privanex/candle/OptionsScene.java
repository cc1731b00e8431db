/*
 * Lists one tappable label per candle scene down a white scene; a touch-down stores the label's
 * index as currentSceneIndex and enters that candle through the start scene.
 */
package com.privanex.candle;

import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.Background;
import org.andengine.input.touch.TouchEvent;

/**
 * The candle choice: one label button for each of the four candle scenes, which enters it as the
 * start scene does.
 */
final class OptionsScene extends Scene {

	final MainActivity activity;

	OptionsScene(MainActivity mainActivity) {
		activity = mainActivity;
		setBackground(new Background(1f, 1f, 1f));
		for (int i = 0; i < activity.sceneCount; i++) {
			final int index = i;
			// Rows begin at 2/10 of the height and step 2/10: with height 800, y is 160, 320, 480
			// and so on.
			AdLabelText button = new AdLabelText(activity, MainActivity.sceneWidth / 2.0f, MainActivity.sceneHeight * (2 + 2 * i) / 10.0f, "CANDLE " + (i + 1), activity.font) {
				@Override
				public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
					if (pSceneTouchEvent.isActionDown()) {
						activity.currentSceneIndex = index;
						activity.startScene.enterCandle();
					}
					return true;
				}
			};
			// Alignment 1 centres the label on mid-scene.
			button.setText("CANDLE " + (i + 1), 1);
			button.setScale(0.7f);
			button.setColor(MainActivity.parseHexColor("e8"), MainActivity.parseHexColor("a7"), MainActivity.parseHexColor("53"));
			attachChild(button);
			registerTouchArea(button);
		}
	}
}
