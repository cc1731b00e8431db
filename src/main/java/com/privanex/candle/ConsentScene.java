package com.privanex.candle;

import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.Background;
import org.andengine.input.touch.TouchEvent;

/**
 * The first-run consent choice: the consent text and three options, "I accept" (consentMode 1),
 * non-personalised ads (2) and under the age of consent (3). A choice is stored and startup goes
 * on.
 */
final class ConsentScene extends Scene {

	final MainActivity activity;

	ConsentScene(MainActivity mainActivity) {
		activity = mainActivity;
		setBackground(new Background(1f, 1f, 1f));

		String text = activity.getResources().getString(R.string.consent_text) + " " + activity.getResources().getString(R.string.you_will_still);
		AdLabelText consentText = new AdLabelText(activity, MainActivity.sceneWidth / 2.0f, 40f, wrap(text, 26), activity.font);
		consentText.setText(consentText.getText(), 1);
		consentText.setColor(0f, 0f, 0f);
		// shrinks toward its top edge
		consentText.setScaleCenter(consentText.getWidth() / 2, 0);
		consentText.setScale(0.25f);
		attachChild(consentText);

		addChoice("I accept", 1, 480f);
		addChoice(activity.getResources().getString(R.string.if_you_dont_want), 2, 600f);
		addChoice(activity.getResources().getString(R.string.if_you_are_under), 3, 720f);
	}

	/**
	 * Adds a choice button centred on (middle of the scene, centerY).
	 */
	private void addChoice(final String choice, final int mode, float centerY) {
		AdLabelText button = new AdLabelText(activity, MainActivity.sceneWidth / 2.0f, 0, wrap(choice, 16), activity.font) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {
					activity.consentMode = mode;
					activity.saveConsentResult(choice);
					activity.savePreferences();
					activity.startBackgroundTasks();
				}
				return true;
			}
		};
		button.setText(button.getText(), 1);
		button.setPosition(button.getX(), centerY - button.getHeight() / 2);
		button.setScale(0.35f);
		button.setColor(MainActivity.parseHexColor("31"), MainActivity.parseHexColor("8e"), MainActivity.parseHexColor("d8"));
		attachChild(button);
		registerTouchArea(button);
	}

	/**
	 * Breaks text into lines of about width characters, at spaces.
	 */
	static String wrap(String text, int width) {
		StringBuilder lines = new StringBuilder();
		int lineLength = 0;
		for (String word : text.split(" ")) {
			if (lineLength > 0 && lineLength + 1 + word.length() > width) {
				lines.append('\n');
				lineLength = 0;
			} else if (lineLength > 0) {
				lines.append(' ');
				lineLength++;
			}
			lines.append(word);
			lineLength += word.length();
		}
		return lines.toString();
	}
}
