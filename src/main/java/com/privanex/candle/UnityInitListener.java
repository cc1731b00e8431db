package com.privanex.candle;

import com.unity3d.services.monetization.UnityMonetization;
import com.unity3d.services.monetization.placementcontent.ads.ShowAdPlacementContent;

/**
 * Listener of the Unity setup: a ready video placement makes Unity ready, and a banner asked for
 * before then is loaded now.
 */
final class UnityInitListener implements UnityMonetization.Listener {

	private final MainActivity activity;

	UnityInitListener(MainActivity mainActivity) {
		activity = mainActivity;
	}

	@Override
	public void onPlacementContentReady(String placementId, ShowAdPlacementContent content) {
		activity.unityVideoAd = content;
		activity.isUnityReady = true;
		if (activity.bannerPending) {
			activity.initUnityBanner();
		}
	}
}
