/*
 * Walks the scene flow from the start scene through candles, the pause scene and the options menu,
 * checking both the scene object and activeSceneName at each step through assertOn. Back on a
 * candle opens the pause scene, back there continues, and back on the start scene finishes the
 * activity. Two more tests cover the exit interstitial, which loads only when online, and the
 * minimum interval between candle-entry ads, measured from lastAdTime.
 */
package com.privanex.candle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/**
 * The start, candle choice and pause scenes, and the back key, from the app's start.
 */
public class NavigationTest extends AppTestCase {

	/**
	 * Both checks matter because the name can differ from the scene: the pause scene reports
	 * itself as continueScene.
	 */
	void assertOn(Object scene, String activeSceneName) {
		assertSame(scene, scene());
		assertEquals(activeSceneName, activity.activeSceneName);
	}

	@Test
	public void startPauseContinueMenuOptionsAndBackOutOfTheApp() {
		// offline, so that no exit interstitial can load
		shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
		start(1);
		tapLabel("START");
		idleUntil(() -> scene() == activity.scenes[0]);
		assertOn(activity.scenes[0], "gameScene");

		tap(240, 400);
		// The close sprite on a running candle pauses it, just as back does.
		tapOn(child(scene(), CloseSprite.class));
		assertOn(activity.pauseScene, "continueScene");
		assertFalse(activity.scenes[0].running);
		tapLabel("CONTINUE");
		assertOn(activity.scenes[0], "gameScene");

		tap(240, 400);
		back();
		assertOn(activity.pauseScene, "continueScene");
		assertFalse(activity.scenes[0].running);
		back();
		assertOn(activity.scenes[0], "gameScene");

		// Back pauses the candle, then MENU opens the options, where CANDLE 3 selects index 2.
		back();
		tapLabel("MENU");
		assertOn(activity.optionsScene, "optionsScene");
		tapLabel("CANDLE 3");
		idleUntil(() -> scene() == activity.scenes[2]);
		assertOn(activity.scenes[2], "gameScene");
		assertEquals(2, activity.currentSceneIndex);

		// enterCandle(3) moves straight to scenes[3] from the current candle.
		enterCandle(3);
		assertOn(activity.scenes[3], "gameScene");
		back();
		tapLabel("MENU");
		// Back on the options returns to the start scene, and only a further back finishes the
		// activity.
		back();
		assertOn(activity.startScene, "startScene");
		assertFalse(activity.isFinishing());
		back();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void backOnTheStartSceneShowsTheLoadedExitInterstitialThenLeaves() {
		start(1);
		// Waiting for both makes back take the interstitial path; afterwards the ad is no longer
		// loaded and the banner is hidden.
		idleUntil(() -> activity.isAppBrainReady && activity.interstitialController.isLoaded);
		assertEquals(android.view.View.VISIBLE, activity.bannerAdView.getVisibility());
		back();
		assertFalse(activity.interstitialController.isLoaded);
		assertEquals(android.view.View.INVISIBLE, activity.bannerAdView.getVisibility());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void candleEntryShowsAnAdOnlyOnceTheIntervalHasPassed() {
		start(1);
		tapLabel("START");
		// The first candle entry shows an ad and sets lastAdTime; entering another candle right
		// away must leave it unchanged.
		idleUntil(() -> activity.lastAdTime != 0 && scene() == activity.scenes[0]);
		long firstAdTime = activity.lastAdTime;
		assertEquals("gameScene", activity.activeSceneName);

		back();
		tapLabel("MENU");
		tapLabel("CANDLE 2");
		assertOn(activity.scenes[1], "gameScene");
		assertEquals(firstAdTime, activity.lastAdTime);

		// Moving lastAdTime back by one interval makes the interval look elapsed, so the next
		// entry shows an ad and changes lastAdTime again.
		activity.lastAdTime -= activity.adIntervalMs;
		back();
		tapLabel("MENU");
		tapLabel("CANDLE 1");
		idleUntil(() -> activity.lastAdTime != firstAdTime - activity.adIntervalMs);
		assertNotEquals(firstAdTime, activity.lastAdTime);
	}
}
