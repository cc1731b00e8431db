package com.privanex.candle;

import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.unity3d.services.banners.UnityBanners;

/**
 * Listener of the Unity banner: a loaded banner goes into adContainer at the top, like the AdMob
 * banner, and shows on the scenes that have banners.
 */
final class UnityBannerListener implements UnityBanners.Listener {

	private final MainActivity activity;

	UnityBannerListener(MainActivity mainActivity) {
		activity = mainActivity;
	}

	@Override
	public void onUnityBannerLoaded(String placementId, View view) {
		FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
		lp.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
		activity.adContainer.addView(view, lp);
		activity.refreshSceneOnUiThread();
	}
}
