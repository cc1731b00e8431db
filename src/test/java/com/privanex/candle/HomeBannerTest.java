/*
 * Checks the home banner that the activity's AdBannerManager fetches from a HouseAdServer serving
 * files under stubs/houseads, whose base URL is written to the adUrlBase preference before launch.
 * Each test starts its own server, and the @After method stops it. showHomeAds is set after launch
 * but before waiting for the start scene. The first test registers a market-scheme activity so a
 * banner tap resolves, then checks the banner image, the tap intent, the analytics event and when
 * the banner HUD is attached; the second expects no banner when the server is down.
 */
package com.privanex.candle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;

import com.google.firebase.analytics.FirebaseAnalytics;

import houseads.HouseAdServer;

import java.io.File;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

/**
 * The home banner, served by the house-ad stand-in on this machine.
 */
public class HomeBannerTest extends AppTestCase {

	/**
	 * Each test assigns this before launch; stopServer dereferences it.
	 */
	HouseAdServer server;

	@After
	public void stopServer() {
		server.stop();
	}

	void launchWithHomeAds() throws Exception {
		// Port 0 lets the server pick a free port, which getBaseUrl then reports.
		server = new HouseAdServer(0, new File("stubs/houseads"));
		prefs().edit().putString("adUrlBase", server.getBaseUrl()).commit();
		launch(1);
		activity.showHomeAds = true;
		waitForStart();
	}

	@Test
	public void startSceneShowsAListedBannerWhoseTapOpensTheMarket() throws Exception {
		ComponentName market = new ComponentName("com.example.market", "com.example.market.Details");
		ShadowPackageManager packageManager = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
		// Registers an activity for market: VIEW intents, so that the banner tap later in the test
		// has a target to resolve to.
		packageManager.addActivityIfNotPresent(market);
		IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
		filter.addDataScheme("market");
		packageManager.addIntentFilterForActivity(market, filter);

		launchWithHomeAds();
		AdBannerManager manager = activity.adBannerManager;
		idleUntil(() -> activity.gameCamera.getHUD() == manager.hud);
		// Either listed package may be picked, so only membership is checked.
		assertTrue(manager.bannerPackage.equals("com.example.lamp") || manager.bannerPackage.equals("com.example.clock"));
		assertSame(manager.adTextureRegion, manager.bannerSprite.getTextureRegion());
		// The sprite must show the downloaded region rather than the bundled bannerRegion; 480 is
		// the width the served image yields.
		assertNotSame(activity.bannerRegion, manager.bannerSprite.getTextureRegion());
		assertEquals(480f, manager.adTextureRegion.getWidth(), 0f);

		String picked = manager.bannerPackage;
		// (240, 30) lands on the banner; the opened URL carries the picked package and a referrer
		// parameter.
		tap(240, 30);
		Intent opened = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, opened.getAction());
		assertTrue(opened.getDataString().startsWith("market://details?id=" + picked + "&referrer="));
		assertTrue(FirebaseAnalytics.getInstance(activity).names.contains("home_ad_banner_clicked"));

		// The HUD is removed while the candle list or a candle scene is shown, and is put back
		// when back returns to the start scene.
		tapLabel("CANDLES");
		assertNull(activity.gameCamera.getHUD());
		back();
		assertSame(manager.hud, activity.gameCamera.getHUD());
		tapLabel("START");
		idleUntil(() -> scene() == activity.scenes[0]);
		assertNull(activity.gameCamera.getHUD());
	}

	@Test
	public void serverDownLeavesTheStartSceneWithoutABanner() throws Exception {
		server = new HouseAdServer(0, new File("stubs/houseads"));
		// Stopping the server before the preference is written leaves no server behind the stored
		// URL; the long idle below gives the fetch time to fail before adReady is checked.
		server.stop();
		prefs().edit().putString("adUrlBase", server.getBaseUrl()).commit();
		launch(1);
		activity.showHomeAds = true;
		waitForStart();
		idle(1000);
		assertSame(activity.startScene, scene());
		assertFalse(activity.adBannerManager.adReady);
		assertNull(activity.gameCamera.getHUD());
	}
}
