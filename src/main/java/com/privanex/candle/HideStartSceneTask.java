package com.privanex.candle;

/**
 * Hides the start scene's banners while something covers it or the app leaves it: the ad views
 * over the render view and the home banner.
 */
final class HideStartSceneTask implements Runnable {

	private final MainActivity activity;

	HideStartSceneTask(MainActivity mainActivity) {
		activity = mainActivity;
	}

	@Override
	public void run() {
		for (int i = 1; i < activity.adContainer.getChildCount(); i++) {
			activity.adContainer.getChildAt(i).setVisibility(android.view.View.INVISIBLE);
		}
		if (activity.adBannerManager != null) {
			activity.adBannerManager.hideBanner();
		}
	}
}
