package com.privanex.candle;

import android.view.View;

import org.andengine.entity.scene.Scene;
import org.junit.Test;

/**
 * Starts the app under Robolectric as its host: builds MainActivity, runs its main looper for some
 * seconds and prints where it stands. -DconsentMode=1 (or 2, 3) stores a consent choice first.
 * -DshowHomeAds=true with -DadUrlBase=http://127.0.0.1:8765/ starts the home banner from that
 * house-ad server. -Dactions="tap 240 400; tilt 5; wait 500; back" then acts as a user would, taps
 * on the render view in camera coordinates (480x800), and prints where the app stands after each
 * step. Not part of the test suite; the README gives the command.
 */
public class AppLauncher extends AppTestCase {

	@Test
	public void launch() {
		if (System.getProperty("adUrlBase") != null) {
			prefs().edit().putString("adUrlBase", System.getProperty("adUrlBase")).commit();
		}
		launch(Integer.getInteger("consentMode", 0));
		activity.showHomeAds = Boolean.getBoolean("showHomeAds");
		idle(Integer.getInteger("seconds", 5) * 1000);
		report("started");
		for (String action : System.getProperty("actions", "").split(";")) {
			String[] words = action.trim().split(" +");
			if (words[0].equals("tap")) {
				tap(Float.parseFloat(words[1]), Float.parseFloat(words[2]));
			} else if (words[0].equals("tilt")) {
				tilt(Float.parseFloat(words[1]));
			} else if (words[0].equals("wait")) {
				idle(Long.parseLong(words[1]));
			} else if (words[0].equals("back")) {
				back();
			} else {
				continue;
			}
			report(action.trim());
		}
	}

	void report(String step) {
		Scene scene = activity.mEngine.getScene();
		String line = step + " -> scene " + scene.getClass().getSimpleName() + ", activeSceneName " + activity.activeSceneName + ", consentMode " + activity.consentMode;
		if (scene instanceof MenuScene) {
			MenuScene candle = (MenuScene) scene;
			line += ", lit " + candle.running + ", colour mode " + candle.mode + ", flame rotation " + CandleTest.flame(candle).getRotation() + ", tilt " + activity.vibrationEnabled + ", flash " + activity.flashEnabled;
		}
		line += "\n   views:";
		for (int i = 0; i < activity.adContainer.getChildCount(); i++) {
			View view = activity.adContainer.getChildAt(i);
			line += " " + view.getClass().getSimpleName() + (view.getVisibility() == View.VISIBLE ? " visible," : " hidden,");
		}
		System.out.println(line + " home banner HUD " + (activity.gameCamera.getHUD() != null) + ", finishing " + activity.isFinishing());
	}
}
