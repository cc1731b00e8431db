package com.privanex.candle;

/**
 * Loads the textures and builds the scenes unless the consent choice already did, registers the
 * sensor and brings the start scene.
 */
final class BackgroundThread extends Thread {

	private final MainActivity activity;

	BackgroundThread(MainActivity mainActivity) {
		activity = mainActivity;
	}

	@Override
	public void run() {
		if (activity.scenes == null) {
			activity.loadTextures();
			activity.initControllers();
		}
		activity.registerSensor();
		activity.currentSceneName = "startScene";
		activity.showCurrentScene();
	}
}
