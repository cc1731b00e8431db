package com.privanex.candle;

/**
 * Shows the banners on the scenes named in loadedScenes and hides them elsewhere: the ad views over
 * the render view, which is adContainer's first child, and the home banner, which shows on the
 * start scene once it is loaded.
 */
final class RefreshSceneTask implements Runnable {

	private final MainActivity activity;

	RefreshSceneTask(MainActivity mainActivity) {
		activity = mainActivity;
	}

	@Override
	public void run() {
		boolean shown = activity.loadedScenes.contains(activity.activeSceneName);
		for (int i = 1; i < activity.adContainer.getChildCount(); i++) {
			activity.adContainer.getChildAt(i).setVisibility(shown ? android.view.View.VISIBLE : android.view.View.INVISIBLE);
		}
		if (activity.adBannerManager != null) {
			if (activity.adBannerManager.adReady && activity.activeSceneName.equals("startScene")) {
				activity.adBannerManager.showBanner();
			} else {
				activity.adBannerManager.hideBanner();
			}
		}
	}
}
