/*
 * Per-frame handler that makes the scene's flame flicker in size and leans it toward the sensor
 * tilt. Both effects are throttled by wall-clock intervals kept on the scene.
 */
package com.privanex.candle;

import org.andengine.engine.handler.IUpdateHandler;

final class SwayUpdateHandler2 implements IUpdateHandler {
	/** The scene. */
	private CandleScene4 scene;
	/** The activity. */
	private MainActivity activity;

	
	SwayUpdateHandler2(CandleScene4 scene, MainActivity activity) {
		this.scene = scene;
		this.activity = activity;
	}

	@Override
	public final void reset() {

	}

	@Override
	public final void onUpdate(float pSecondsElapsed) {
		
		long now = System.currentTimeMillis();
		if (now - scene.lastScaleTime > scene.scaleIntervalMs) {
			// Scale changes only while scaleDone is true. lastScaleTime does not advance
			// otherwise, so the check is tried again on the next frame.
			if (scene.scaleDone) {
				scene.lastScaleTime = now;
			
				// With baseScale 1 and a draw of 50, x becomes 1 - 50/2000 = 0.975 and y becomes 1
				// - 50/1500 ≈ 0.967.
				scene.flame.setScale(scene.baseScale-scene.activity.random.nextInt(100)/2000f, scene.baseScale-scene.activity.random.nextInt(100)/1500f);
			
			}
		}
		
		if (now - scene.lastRotateTime > scene.rotateIntervalMs) {
			
			scene.lastRotateTime = now;
			
			if (scene.activity.vibrationEnabled) {
			
				scene.targetRotation = scene.activity.sensorTilt;
				// Clamps the tilt into the range -maxRotation to maxRotation.
				if(scene.targetRotation > scene.maxRotation) {
					scene.targetRotation = scene.maxRotation;
				} else  if (scene.targetRotation < -scene.maxRotation) {
					scene.targetRotation = -scene.maxRotation;
				}

				// The modifier is removed before reset so it is never registered twice. It then
				// eases from the current angle over 0.075 seconds.
				scene.flame.unregisterEntityModifier(scene.rotateModifier);
				scene.rotateModifier.reset(0.075f,scene.flame.getRotation(), scene.targetRotation);
				scene.flame.registerEntityModifier(scene.rotateModifier);


			} else {
				// With tilt off, the flame snaps straight up.
				scene.flame.unregisterEntityModifier(scene.rotateModifier);
				scene.flame.setRotation(0f);
				
			}
		}
		}
		
}
