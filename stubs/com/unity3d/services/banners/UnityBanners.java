package com.unity3d.services.banners;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import com.unity3d.services.banners.view.BannerPosition;

/**
 * Stand-in for Unity Banners: loading a placement posts a plain view banner to the listener.
 */
public final class UnityBanners {
	/** Hears when a banner is loaded. */
	public interface Listener {
		void onUnityBannerLoaded(String placementId, View view);
	}

	public static Listener listener;
	public static BannerPosition position;
	public static String placement;

	private UnityBanners() {
	}

	/** Sets the banner listener. */
	public static void setBannerListener(Listener listener) {
		UnityBanners.listener = listener;
	}

	/** Sets the banner position. */
	public static void setBannerPosition(BannerPosition position) {
		UnityBanners.position = position;
	}

	/** Records the placement and posts a new banner view to the listener. */
	public static void loadBanner(final Activity activity, final String placementId) {
		placement = placementId;
		new Handler(Looper.getMainLooper()).post(() -> {
			View banner = new View(activity);
			Listener l = listener;
			if (l != null) {
				l.onUnityBannerLoaded(placementId, banner);
			}
		});
	}
}
