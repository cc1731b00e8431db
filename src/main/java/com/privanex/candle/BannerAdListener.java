package com.privanex.candle;

/**
 * Listener of the AdMob banner: a loaded banner shows on the scenes that have banners, and a banner
 * that fails to load is replaced by the Unity banner.
 */
final class BannerAdListener extends com.google.android.gms.ads.AdListener {

	private final MainActivity activity;

	BannerAdListener(MainActivity mainActivity) {
		activity = mainActivity;
	}

	@Override
	public void onAdLoaded() {
		activity.refreshSceneOnUiThread();
	}

	@Override
	public void onAdFailedToLoad(int errorCode) {
		activity.initUnityBanner();
	}
}
