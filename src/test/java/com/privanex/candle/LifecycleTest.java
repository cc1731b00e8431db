/*
 * Checks what the activity reports to analytics and how pause and resume act on the engine, the
 * sensors and a running candle. The first test sends one event through trackEvent and reads it
 * back from the Firebase and Google Analytics recorders, which keep events in order. The second
 * test starts candle 0, pauses, and checks that nothing animates until resume, after which the
 * put-out sprite finishes fading.
 */
package com.privanex.candle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.hardware.SensorManager;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.List;
import java.util.Map;

import org.andengine.entity.sprite.Sprite;
import org.junit.Test;

/**
 * Analytics and the activity's lifecycle.
 */
public class LifecycleTest extends AppTestCase {

	@Test
	public void trackedEventsReachFirebaseAndGoogleAnalyticsAndActivityStartsAreReported() {
		start(1);
		assertTrue(com.google.android.gms.analytics.GoogleAnalytics.getInstance(activity).reports.contains("start MainActivity"));
		activity.trackEvent("Home ad banner clicked", "Com Example Lamp");

		FirebaseAnalytics firebase = activity.firebaseAnalytics;
		// The Firebase instance is shared by the whole process, so only the last entry is checked.
		int last = firebase.names.size() - 1;
		assertEquals("home_ad_banner_clicked", firebase.names.get(last));
		Bundle params = firebase.params.get(last);
		// Name and value are lower-cased with spaces turned into underscores: "Com Example Lamp"
		// becomes com_example_lamp and the name becomes home_ad_banner_clicked. content_type is
		// sent empty.
		assertEquals("com_example_lamp", params.getString("value"));
		assertEquals("", params.getString("content_type"));

		List<Map<String, String>> hits = ((MyApplication) activity.getApplication()).getTracker(TrackerType.APP_TRACKER).hits;
		Map<String, String> hit = hits.get(hits.size() - 1);
		// The Google Analytics hit keeps the text as passed: category Candle, with action and
		// label unchanged.
		assertEquals("Candle", hit.get("&ec"));
		assertEquals("Home ad banner clicked", hit.get("&ea"));
		assertEquals("Com Example Lamp", hit.get("&el"));

		controller.pause().stop();
		assertTrue(com.google.android.gms.analytics.GoogleAnalytics.getInstance(activity).reports.contains("stop MainActivity"));
	}

	@Test
	public void pausePutsTheCandleOutAndStopsTheEngineUntilResumed() {
		start(1);
		MenuScene scene = enterCandle(0);
		// The tap at the screen centre sets the candle going, and the activity registers as a
		// sensor listener.
		tap(240, 400);
		SensorManager sensorManager = activity.getSystemService(SensorManager.class);
		assertTrue(shadowOf(sensorManager).hasListener(activity));

		controller.pause();
		assertFalse(scene.running);
		assertFalse(activity.mEngine.isRunning());
		assertFalse(shadowOf(sensorManager).hasListener(activity));
		Sprite putOut = CandleTest.putOutSprites(scene).get(0);
		// Alpha is sampled once; with the engine stopped it must not change over 300 ms of idling.
		float alpha = putOut.getAlpha();
		idle(300);
		assertEquals(alpha, putOut.getAlpha(), 0f);

		controller.resume();
		assertTrue(activity.mEngine.isRunning());
		assertTrue(shadowOf(sensorManager).hasListener(activity));
		// After resume the fade completes within 1100 ms, the sprite turns invisible, and the same
		// scene stays on screen.
		idle(1100);
		assertFalse(putOut.isVisible());
		assertSame(scene, scene());
	}
}
