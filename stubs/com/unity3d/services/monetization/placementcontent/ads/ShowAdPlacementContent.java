package com.unity3d.services.monetization.placementcontent.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for Unity Monetization show-ad placement content: showing reports finished to its listener.
 */
public class ShowAdPlacementContent {
	/** Hears when a shown ad finishes. */
	public interface Listener {
		void onAdFinished(String placementId);
	}

	public final String placementId;
	public int shows;

	public ShowAdPlacementContent(String placementId) {
		this.placementId = placementId;
	}

	/** Returns "SHOW_AD". */
	public String getType() {
		return "SHOW_AD";
	}

	/** Shows the ad and posts finished to the listener. */
	public void show(Activity activity, final Listener listener) {
		shows++;
		if (listener != null) {
			new Handler(Looper.getMainLooper()).post(() -> listener.onAdFinished(placementId));
		}
	}
}
