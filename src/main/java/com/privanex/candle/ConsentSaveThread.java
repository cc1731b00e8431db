package com.privanex.candle;

/**
 * Loads the saved settings, so that they are in place before initControllers builds the scenes.
 */
final class ConsentSaveThread extends Thread {

	private final MainActivity activity;

	ConsentSaveThread(MainActivity mainActivity) {
		activity = mainActivity;
	}

	@Override
	public void run() {
		activity.loadPreferences();
	}
}
