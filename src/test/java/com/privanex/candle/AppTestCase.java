package com.privanex.candle;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.unity3d.services.monetization.UnityMonetization;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.shape.RectangularShape;
import org.andengine.entity.text.Text;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

/**
 * Runs the app as a user would: starts MainActivity under Robolectric, runs its main looper, taps
 * the render view in camera coordinates and presses back.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

	ActivityController<MainActivity> controller;
	MainActivity activity;
	final Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);

	@Before
	public void setUpDevice() {
		shadowOf(RuntimeEnvironment.getApplication().getSystemService(SensorManager.class)).addSensor(accelerometer);
		UnityMonetization.reset();
	}

	static SharedPreferences prefs() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("MainActivity", 0);
	}

	/**
	 * Starts the app and runs it until it waits for the user.
	 */
	MainActivity start(int consentMode) {
		launch(consentMode);
		return waitForStart();
	}

	/**
	 * Builds and shows MainActivity, with this consent stored (0: leave the stored one).
	 */
	MainActivity launch(int consentMode) {
		if (consentMode > 0) {
			prefs().edit().putInt("consentMode", consentMode).commit();
		}
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		return activity = controller.get();
	}

	/**
	 * Runs the app until the start scene, or until the consent choice when no consent is stored.
	 */
	MainActivity waitForStart() {
		final String waitFor = prefs().getInt("consentMode", 0) > 0 ? "startScene" : "consentScene";
		idleUntil(() -> waitFor.equals(activity.activeSceneName));
		idle(500);
		return activity;
	}

	/**
	 * Runs the main looper for this long, in step with the wall clock that the candle scenes time
	 * their flicker and tilt by.
	 */
	void idle(long millis) {
		for (long t = 0; t < millis; t += 20) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
	}

	void idleUntil(BooleanSupplier condition) {
		long deadline = System.currentTimeMillis() + 30000;
		while (!condition.getAsBoolean()) {
			assertTrue("timed out", System.currentTimeMillis() < deadline);
			idle(20);
		}
	}

	Scene scene() {
		return activity.mEngine.getScene();
	}

	/**
	 * A tap on the render view at these camera coordinates.
	 */
	void tap(float x, float y) {
		View view = activity.adContainer.getChildAt(0);
		float scaleX = view.getWidth() > 0 ? view.getWidth() / (float) MainActivity.sceneWidth : 1;
		float scaleY = view.getHeight() > 0 ? view.getHeight() / (float) MainActivity.sceneHeight : 1;
		for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
			long now = SystemClock.uptimeMillis();
			view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x * scaleX, y * scaleY, 0));
		}
		idle(40);
	}

	void tapOn(RectangularShape shape) {
		tap(shape.getX() + shape.getWidth() / 2, shape.getY() + shape.getHeight() / 2);
	}

	/**
	 * A tap on the label of the current scene that reads text.
	 */
	void tapLabel(String text) {
		for (int i = 0; i < scene().getChildCount(); i++) {
			Entity child = scene().getChildByIndex(i);
			if (child instanceof Text && ((Text) child).getText().toString().replace('\n', ' ').equals(text)) {
				tapOn((Text) child);
				return;
			}
		}
		throw new AssertionError("no label " + text);
	}

	static <T> T child(Scene scene, Class<T> type) {
		for (int i = 0; i < scene.getChildCount(); i++) {
			if (type.isInstance(scene.getChildByIndex(i))) {
				return type.cast(scene.getChildByIndex(i));
			}
		}
		throw new AssertionError("no " + type.getSimpleName());
	}

	/**
	 * An accelerometer reading with this x through the SensorManager.
	 */
	void tilt(float x) {
		SensorManager sensorManager = activity.getSystemService(SensorManager.class);
		shadowOf(sensorManager).sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[] {x, 0, 9.8f}).build());
	}

	void back() {
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		idle(40);
	}

	/**
	 * Enters candle scene index (0 to 3) through the candle choice, from the start scene or from a
	 * candle through the pause scene's menu.
	 */
	MenuScene enterCandle(int index) {
		if (scene() == activity.startScene) {
			tapLabel("CANDLES");
		} else {
			back();
			tapLabel("MENU");
		}
		tapLabel("CANDLE " + (index + 1));
		idleUntil(() -> "gameScene".equals(activity.activeSceneName));
		idle(100);
		return activity.scenes[index];
	}
}
