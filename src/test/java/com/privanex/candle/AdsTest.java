/*
 * Starts the app with a stored consent mode and checks what the ads do with it: the AdMob
 * interstitial and banner requests carry extras that depend on the mode, and Unity is set up only
 * in some modes. Entering a candle shows a ready interstitial, or the Unity video when offline.
 * The banner shows or hides as scenes change. Each test drives MainActivity through the
 * AppTestCase helpers and reads the activity's fields directly.
 */
package com.privanex.candle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.View;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.unity3d.ads.metadata.MetaData;
import com.unity3d.services.monetization.UnityMonetization;

import java.util.Set;
import java.util.TreeSet;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/**
 * Interstitials, banners and their consent extras, from the app's start.
 */
public class AdsTest extends AppTestCase {

	/**
	 * Reads the private interstitialAd field by reflection. If the field is renamed, the test
	 * fails with an AssertionError rather than getting null.
	 */
	InterstitialAd interstitial() {
		try {
			java.lang.reflect.Field field = MainActivity.class.getDeclaredField("interstitialAd");
			field.setAccessible(true);
			return (InterstitialAd) field.get(activity);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	/**
	 * Turns the AdMob adapter's extras bundle into sorted "key=value" strings, so a whole set can
	 * be compared in one assertEquals whatever the bundle's order; for example npa=1 and rdp=1
	 * give {npa=1, rdp=1}.
	 */
	static Set<String> extras(AdRequest request) {
		Bundle bundle = request.extras.get(AdMobAdapter.class);
		Set<String> extras = new TreeSet<String>();
		for (String key : bundle.keySet()) {
			extras.add(key + "=" + bundle.get(key));
		}
		return extras;
	}

	static void offline() {
		shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
	}

	@Test
	public void requestsCarryTheExtrasOfEachConsentModeAndUnityRunsOnlyInOneAndTwo() {
		// Row mode-1 holds the extras for consent mode 1, 2 or 3, and each row adds keys to the
		// one before it.
		String[][] expected = {
				{"max_ad_content_rating=G"},
				{"max_ad_content_rating=G", "npa=1", "rdp=1"},
				{"max_ad_content_rating=G", "npa=1", "rdp=1", "tag_for_under_age_of_consent=true"}};
		for (int mode = 1; mode <= 3; mode++) {
			// Unity, its committed metadata and the preferences are reset on each round, and the
			// activity is destroyed at the end, so one mode cannot leak into the next.
			UnityMonetization.reset();
			MetaData.committed.clear();
			prefs().edit().clear().commit();
			start(mode);
			Set<String> wanted = new TreeSet<String>(java.util.Arrays.asList(expected[mode - 1]));
			assertEquals(wanted, extras(interstitial().request));
			assertEquals(wanted, extras(activity.bannerAdView.request));
			// Unity is initialised once in modes 1 and 2 and never in 3; gdpr.consent is committed
			// as true in mode 1, false in mode 2, and not at all in mode 3.
			assertEquals(mode < 3 ? 1 : 0, UnityMonetization.initializations);
			assertEquals(mode < 3 ? mode == 1 : null, MetaData.committed.get("gdpr.consent"));
			assertEquals(mode < 3, activity.isUnityReady);
			controller.pause().stop().destroy();
		}
	}

	@Test
	public void candleEntryShowsTheFirstReadyInterstitialAndTheCandleComesBack() {
		start(1);
		tapLabel("START");
		// The ready interstitial is shown once, then the candle comes back with a new one loaded,
		// so loads reaches 2.
		idleUntil(() -> interstitial().shows == 1);
		idleUntil(() -> scene() == activity.scenes[0] && interstitial().loaded);
		assertEquals("gameScene", activity.activeSceneName);
		assertEquals(2, interstitial().loads);
		controller.pause().stop().destroy();

		// offline the AdMob ads cannot load: the Unity video comes next, and its banner
		offline();
		// start(0) keeps this stored mode 2, so Unity is set up.
		prefs().edit().putInt("consentMode", 2).commit();
		UnityMonetization.reset();
		start(0);
		// Waits for a third view in adContainer, the Unity banner, which is visible on the start
		// scene.
		idleUntil(() -> activity.adContainer.getChildCount() == 3);
		assertEquals(View.VISIBLE, activity.adContainer.getChildAt(2).getVisibility());
		tapLabel("START");
		idleUntil(() -> activity.unityVideoAd.shows == 1);
		idleUntil(() -> scene() == activity.scenes[0]);
		// No AdMob interstitial was shown, and in the candle the views after the render view are
		// hidden.
		assertEquals(0, interstitial().shows);
		assertEquals(View.INVISIBLE, activity.adContainer.getChildAt(2).getVisibility());
	}

	@Test
	public void bannerShowsOnTheStartAndOptionsScenesAndHidesInACandle() {
		start(1);
		assertTrue(activity.bannerAdView.loaded);
		assertEquals(View.VISIBLE, activity.bannerAdView.getVisibility());
		tapLabel("CANDLES");
		assertSame(activity.optionsScene, scene());
		assertEquals(View.VISIBLE, activity.bannerAdView.getVisibility());
		tapLabel("CANDLE 2");
		idleUntil(() -> scene() == activity.scenes[1]);
		assertEquals(View.INVISIBLE, activity.bannerAdView.getVisibility());
		// Back from a candle goes to the pause scene, which still hides the banner; MENU leads to
		// the candle choice, where the banner shows again.
		back();
		assertEquals(View.INVISIBLE, activity.bannerAdView.getVisibility());
		tapLabel("MENU");
		assertEquals(View.VISIBLE, activity.bannerAdView.getVisibility());
	}
}
