package com.privanex.candle;

/**
 * Listener of the AppBrain interstitial: a loaded one makes AppBrain ready, and the current scene
 * comes back once it is closed.
 */
final class AppBrainListener implements com.appbrain.InterstitialBuilder.Listener {

	private final MainActivity activity;

	AppBrainListener(MainActivity mainActivity) {
		activity = mainActivity;
	}

	@Override
	public void onAdLoaded() {
		activity.isAppBrainReady = true;
	}

	@Override
	public void onAdClosed() {
		activity.showCurrentScene();
	}
}
