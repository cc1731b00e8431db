package com.privanex.candle;

import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.Background;
import org.andengine.entity.sprite.Sprite;

/**
 * The loading scene. Only loadingRegion is loaded when it is built; startLoading() shows it turning.
 */
final class MainScene extends Scene {

	private final MainActivity activity;
	final Sprite loadingSprite;

	MainScene(MainActivity mainActivity) {
		activity = mainActivity;
		setBackground(new Background(1f, 1f, 1f));
		loadingSprite = new Sprite(MainActivity.sceneWidth / 2f - 64f, MainActivity.sceneHeight / 2f - 64f, 128f, 128f, activity.loadingRegion, activity.vertexBufferManager);
		loadingSprite.setRotationCenter(64f, 64f);
		loadingSprite.setVisible(false);
		attachChild(loadingSprite);
	}

	/**
	 * Puts this scene on the engine with the loading image turning, until another scene is set.
	 */
	final void startLoading() {
		loadingSprite.setVisible(true);
		activity.activeSceneName = "loadingScene";
		activity.mEngine.setScene(this);
	}

	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		// one turn a second
		if (loadingSprite.isVisible()) {
			loadingSprite.setRotation((loadingSprite.getRotation() + 360f * pSecondsElapsed) % 360f);
		}
		super.onManagedUpdate(pSecondsElapsed);
	}
}
