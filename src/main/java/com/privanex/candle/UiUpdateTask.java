package com.privanex.candle;

/**
 * Makes the AdMob interstitial and banner on the UI thread.
 */
final class UiUpdateTask implements Runnable {

	private final MainActivity activity;

	UiUpdateTask(MainActivity mainActivity) {
		activity = mainActivity;
	}

	@Override
	public void run() {
		activity.loadInterstitialAd();
		activity.loadBannerAd();
	}
}
