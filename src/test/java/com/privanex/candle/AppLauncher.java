package com.privanex.candle;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app under Robolectric as its host: builds MainActivity, runs its main looper for some
 * seconds and prints where it stands. -DconsentMode=1 (or 2, 3) stores a consent choice first.
 * Not part of the test suite; the README gives the command.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

	@Test
	public void launch() throws Exception {
		String consentMode = System.getProperty("consentMode");
		if (consentMode != null) {
			RuntimeEnvironment.getApplication().getSharedPreferences("MainActivity", 0).edit().putInt("consentMode", Integer.parseInt(consentMode)).commit();
		}
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		for (int i = 0; i < Integer.getInteger("seconds", 8) * 10; i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			Thread.sleep(10);
		}
		System.out.println("engine scene:     " + activity.mEngine.getScene().getClass().getSimpleName());
		System.out.println("activeSceneName:  " + activity.activeSceneName);
		System.out.println("consentMode:      " + activity.consentMode);
		for (int i = 0; i < activity.adContainer.getChildCount(); i++) {
			View view = activity.adContainer.getChildAt(i);
			System.out.println("view:             " + view.getClass().getName() + (view.getVisibility() == View.VISIBLE ? " visible" : " hidden"));
		}
	}
}
