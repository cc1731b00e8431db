package com.privanex.candle;

/**
 * Records the time of the ad check, then on the UI thread tries an interstitial and brings the
 * current scene.
 */
final class AdTimerThread extends Thread {

	private final MainActivity activity;
	private final long adTime;

	AdTimerThread(MainActivity mainActivity, long time) {
		activity = mainActivity;
		adTime = time;
	}

	@Override
	public void run() {
		activity.lastAdTime = adTime;
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				activity.showInterstitialAd();
				activity.showCurrentScene();
			}
		});
	}
}
