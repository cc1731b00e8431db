package com.privanex.candle;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Sets the analytics and the ad networks up for the stored consentMode. AppBrain comes before Unity,
 * so that it is set up when initControllers preloads the interstitial; the AdMob ads, which touch
 * views, are made on the UI thread.
 */
final class ConsentThread extends Thread {

	private final MainActivity activity;

	ConsentThread(MainActivity mainActivity) {
		activity = mainActivity;
	}

	@Override
	public void run() {
		activity.firebaseAnalytics = FirebaseAnalytics.getInstance(activity);
		activity.initAppBrain();
		activity.initUnityAds();
		activity.postUiUpdate();
	}
}
