package com.privanex.candle;

import com.unity3d.services.monetization.placementcontent.ads.ShowAdPlacementContent;

/**
 * Listener of the Unity video: the current scene comes back once it has finished.
 */
final class UnityVideoListener implements ShowAdPlacementContent.Listener {

	private final MainActivity activity;

	UnityVideoListener(MainActivity mainActivity) {
		activity = mainActivity;
	}

	@Override
	public void onAdFinished(String placementId) {
		activity.showCurrentScene();
	}
}
