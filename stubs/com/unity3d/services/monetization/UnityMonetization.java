package com.unity3d.services.monetization;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import com.unity3d.services.monetization.placementcontent.ads.ShowAdPlacementContent;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Unity Monetization: initializing makes a ready "video" placement and reports it.
 */
public final class UnityMonetization {
	/** Hears when a placement's content is ready. */
	public interface Listener {
		void onPlacementContentReady(String placementId, ShowAdPlacementContent content);
	}

	public static String gameId;
	public static int initializations;

	private static final Map<String, ShowAdPlacementContent> placements = new HashMap<>();

	private UnityMonetization() {
	}

	/** Records the game id and posts a ready "video" placement to the listener. */
	public static void initialize(Activity activity, String gameId, final Listener listener, boolean testMode) {
		UnityMonetization.gameId = gameId;
		initializations++;
		new Handler(Looper.getMainLooper()).post(() -> {
			ShowAdPlacementContent content = new ShowAdPlacementContent("video");
			placements.put("video", content);
			if (listener != null) {
				listener.onPlacementContentReady("video", content);
			}
		});
	}

	/** Returns the ready content for a placement, or null. */
	public static ShowAdPlacementContent getPlacementContent(String placementId) {
		return placements.get(placementId);
	}

	/** Whether a placement has ready content. */
	public static boolean isReady(String placementId) {
		return placements.containsKey(placementId);
	}

	/** Clears all static state, for tests that start the app again in one JVM. */
	public static void reset() {
		gameId = null;
		initializations = 0;
		placements.clear();
	}
}
