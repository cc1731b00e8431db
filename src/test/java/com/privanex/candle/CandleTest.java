/*
 * Runs each of the four candle scenes from the app's start and checks their behaviour. Tests cover
 * lighting and putting out by a tap, the flicker after lighting, the reuse of the put-out smoke
 * sprite, the flame's lean with tilt, the seven-tint colour cycle, the background switch, the
 * camera torch, and toggles that persist over a restart. The four MenuScene subclasses keep their
 * flame and flicker state in differently named fields, so helpers pick them by class. Other parts
 * are found by type or by z-index among the scene's children.
 */
package com.privanex.candle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageManager;
import android.hardware.camera2.CameraManager;

import java.util.ArrayList;

import org.andengine.entity.Entity;
import org.andengine.entity.sprite.Sprite;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCameraCharacteristics;

/**
 * The four candle scenes and their buttons, each run from the app's start.
 */
public class CandleTest extends AppTestCase {

	/**
	 * TINTS[mode] is the body's expected RGB for colour mode 0 to 6; for example mode 1 is (1,
	 * 236/255, 134/255), about (1, 0.925, 0.525).
	 */
	static final float[][] TINTS = {{1, 1, 1}, {1, 0xec / 255f, 0x86 / 255f}, {1, 0xa2 / 255f, 0xf6 / 255f}, {0x85 / 255f, 1, 1}, {1, 0.5f, 0.5f}, {0xa0 / 255f, 1, 0xa0 / 255f}, {0x91 / 255f, 0xc5 / 255f, 1}};

	/**
	 * Any MenuScene that is not one of the first three classes is cast to CandleScene4, so a
	 * different scene type would throw a ClassCastException.
	 */
	static Sprite flame(MenuScene scene) {
		if (scene instanceof CandleScene) {
			return ((CandleScene) scene).flameSprite;
		} else if (scene instanceof CandleScene2) {
			return ((CandleScene2) scene).flameSprite;
		} else if (scene instanceof CandleScene3) {
			return ((CandleScene3) scene).flame;
		}
		return ((CandleScene4) scene).flame;
	}

	/**
	 * True once the flame's scale-in after lighting has finished and it is flickering.
	 */
	static boolean flickering(MenuScene scene) {
		if (scene instanceof CandleScene) {
			return ((CandleScene) scene).idle;
		} else if (scene instanceof CandleScene2) {
			return ((CandleScene2) scene).scaleFinished;
		} else if (scene instanceof CandleScene3) {
			return ((CandleScene3) scene).scaleDone;
		}
		return ((CandleScene4) scene).scaleDone;
	}

	/**
	 * The put-out sprites in the scene: scene-sized sprites drawn between the body and the flame.
	 */
	static ArrayList<Sprite> putOutSprites(MenuScene scene) {
		ArrayList<Sprite> sprites = new ArrayList<Sprite>();
		for (int i = 0; i < scene.getChildCount(); i++) {
			Entity child = scene.getChildByIndex(i);
			// Put-out sprites are marked by z-index 3; the cast assumes every such child is a
			// Sprite.
			if (child.getZIndex() == 3) {
				sprites.add((Sprite) child);
			}
		}
		return sprites;
	}

	@Test
	public void tapLightsFlickersAndPutsOutWithAPooledSpriteInEveryCandle() {
		start(1);
		for (int i = 0; i < 4; i++) {
			MenuScene scene = enterCandle(i);
			Sprite flame = flame(scene);
			// (240, 400) is the centre of the 480x800 camera, where the candle is.
			tap(240, 400);
			assertTrue(scene.running);
			assertTrue(flame.isVisible());
			// Right after lighting the scale-in is still running; 300 ms later it has ended.
			assertFalse(flickering(scene));
			idle(300);
			assertTrue(flickering(scene));
			boolean flickered = false;
			// Polls up to 20 times, 60 ms apart, for a flame scale in [0.95, 1), which shows the
			// flicker.
			for (int t = 0; t < 20 && !flickered; t++) {
				idle(60);
				flickered = flame.getScaleX() < 1 && flame.getScaleX() >= 0.95f;
			}
			assertTrue(flickered);

			tap(240, 400);
			assertFalse(scene.running);
			assertFalse(flame.isVisible());
			// Putting out shows a sprite with the smoke texture, which hides and stops updating
			// after 1.1 s.
			Sprite putOut = putOutSprites(scene).get(0);
			assertTrue(putOut.isVisible());
			assertSame(activity.smokeRegion, putOut.getTextureRegion());
			idle(1100);
			assertFalse(putOut.isVisible());
			assertTrue(putOut.isIgnoreUpdate());

			// After lighting and putting out again there is still one such sprite, now visible, so
			// the hidden one was reused rather than a second added.
			tap(240, 400);
			tap(240, 400);
			assertEquals(1, putOutSprites(scene).size());
			assertTrue(putOut.isVisible());
			idle(1100);
		}
	}

	@Test
	public void flameLeansWithTheTiltUpToEachCandlesLimitWhileTiltIsOn() {
		start(1);
		// The largest lean in degrees for each scene index.
		float[] limits = {20, 40, 70, 40};
		for (int i = 0; i < 4; i++) {
			MenuScene scene = enterCandle(i);
			tap(240, 400);
			// After two readings of x = 9.8, sensorTilt is 88.2 and the flame has leaned to within
			// 2 degrees below its limit.
			tilt(9.8f);
			tilt(9.8f);
			idle(500);
			assertEquals(88.2f, activity.sensorTilt, 0.01f);
			float rotation = flame(scene).getRotation();
			assertTrue(rotation + " by " + limits[i], rotation <= limits[i] && rotation > limits[i] - 2f);
			tilt(-3f);
			idle(500);
			// The expected lean is -27 degrees, capped by the limit: for candle 0, max(-27, -20) =
			// -20.
			assertEquals(Math.max(-27f, -limits[i]), flame(scene).getRotation(), 2f);

			// Turning tilt off brings the flame back to 0 within 100 ms; the second tap turns tilt
			// on again for the next candle.
			tapOn(child(scene, FlagToggleSprite.class));
			idle(100);
			assertEquals(0f, flame(scene).getRotation(), 0f);
			tapOn(child(scene, FlagToggleSprite.class));
		}
	}

	@Test
	public void colourButtonCyclesTheSevenTintsAndWraps() {
		start(1);
		for (int i = 0; i < 4; i++) {
			MenuScene scene = enterCandle(i);
			// Eight taps over seven modes wrap from 6 back to 0 once.
			for (int tap = 0; tap < 8; tap++) {
				int before = scene.mode;
				tap(28, 716);
				assertEquals((before + 1) % 7, scene.mode);
				Sprite body = bodyOf(scene);
				float[] tint = TINTS[scene.mode];
				assertEquals(tint[0], body.getRed(), 0.001f);
				assertEquals(tint[1], body.getGreen(), 0.001f);
				assertEquals(tint[2], body.getBlue(), 0.001f);
			}
			// The colour taps never light the candle.
			assertFalse(scene.running);
		}
	}

	static Sprite bodyOf(MenuScene scene) {
		for (int i = 0; i < scene.getChildCount(); i++) {
			// The body is the child with z-index 1.
			if (scene.getChildByIndex(i).getZIndex() == 1) {
				return (Sprite) scene.getChildByIndex(i);
			}
		}
		throw new AssertionError("no body");
	}

	@Test
	public void backgroundButtonSwitchesWhiteAndBlack() {
		start(1);
		MenuScene scene = enterCandle(2);
		BackgroundToggleSprite button = child(scene, BackgroundToggleSprite.class);
		tapOn(button);
		// One tap gives a black background with the button at red 0.2; the next gives white with
		// the button at 0.8.
		assertEquals(0f, scene.getBackground().getRed(), 0f);
		assertEquals(0.2f, button.getRed(), 0f);
		tapOn(button);
		assertEquals(1f, scene.getBackground().getRed(), 0f);
		assertEquals(0.8f, button.getRed(), 0f);
		assertFalse(scene.running);
	}

	@Test
	public void flashFollowsTheCandleAndItsButtonInEveryScene() {
		// Declares a camera flash and adds camera "0" so the torch can be switched.
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_FLASH, true);
		CameraManager cameraManager = RuntimeEnvironment.getApplication().getSystemService(CameraManager.class);
		shadowOf(cameraManager).addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics());
		start(1);
		for (int i = 0; i < 4; i++) {
			MenuScene scene = enterCandle(i);
			tap(240, 400);
			assertTrue(shadowOf(cameraManager).getTorchMode("0"));
			tap(240, 400);
			assertFalse(shadowOf(cameraManager).getTorchMode("0"));

			// The candle is relit, then the flash button turns the torch off, saves false, and
			// dims every scene's flash button to red 0.5.
			tap(240, 400);
			OptionToggleSprite flashButton = child(scene, OptionToggleSprite.class);
			tapOn(flashButton);
			assertFalse(activity.flashEnabled);
			assertFalse(shadowOf(cameraManager).getTorchMode("0"));
			assertFalse(prefs().getBoolean("flashEnabled", true));
			for (MenuScene other : activity.scenes) {
				assertEquals(0.5f, child(other, OptionToggleSprite.class).getRed(), 0f);
			}
			tapOn(flashButton);
			assertTrue(shadowOf(cameraManager).getTorchMode("0"));
			// Turning flash back on while the candle is lit turns the torch on again; the next
			// scene's button is back at 1, since the state is shared.
			assertEquals(1f, child(activity.scenes[(i + 1) % 4], OptionToggleSprite.class).getRed(), 0f);
			// Puts the candle out before moving to the next one.
			tap(240, 400);
		}
	}

	@Test
	public void toggleSettingsAreSavedAndKeptAcrossARestart() {
		start(1);
		MenuScene scene = enterCandle(1);
		tapOn(child(scene, FlagToggleSprite.class));
		tapOn(child(scene, OptionToggleSprite.class));
		assertFalse(activity.vibrationEnabled);
		for (MenuScene other : activity.scenes) {
			assertEquals(0.5f, child(other, FlagToggleSprite.class).getRed(), 0f);
		}
		MainActivity first = activity;
		// The restart reads the saved preferences, so the new activity has both toggles off and
		// all buttons dimmed.
		controller.pause().stop().destroy();

		start(0);
		assertNotSame(first, activity);
		assertFalse(activity.vibrationEnabled);
		assertFalse(activity.flashEnabled);
		for (MenuScene other : activity.scenes) {
			assertEquals(0.5f, child(other, FlagToggleSprite.class).getRed(), 0f);
			assertEquals(0.5f, child(other, OptionToggleSprite.class).getRed(), 0f);
		}
	}
}
