package com.privanex.candle;

/**
 * Listener of the AdMob interstitial: once it is closed the current scene comes back and a new one
 * is requested.
 */
final class InterstitialAdListener extends com.google.android.gms.ads.AdListener {

	private final MainActivity activity;

	InterstitialAdListener(MainActivity mainActivity) {
		activity = mainActivity;
	}

	@Override
	public void onAdClosed() {
		activity.showCurrentScene();
		activity.buildInterstitialRequest();
	}
}
