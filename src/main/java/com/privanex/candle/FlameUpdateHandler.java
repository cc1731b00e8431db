/*
 * Animates the CandleScene3 flame each frame of the scene's update loop. It rescales the flame by
 * a small random amount no more than once per scaleIntervalMs, but only after the grow-in has
 * finished. It also eases the rotation toward the clamped sensor tilt no more than once per
 * rotateIntervalMs. Both timers use wall-clock milliseconds rather than pSecondsElapsed, with all
 * limits read from the scene.
 */
package com.privanex.candle;

import org.andengine.engine.handler.IUpdateHandler;

final class FlameUpdateHandler implements IUpdateHandler {
    private CandleScene3 scene;
    private MainActivity activity;

    FlameUpdateHandler(CandleScene3 scene, MainActivity activity) {
        this.scene = scene;
        this.activity = activity;
    }

    @Override
    public final void onUpdate(float pSecondsElapsed) {
        long now = System.currentTimeMillis();
        // Scale flicker
        if ((now - scene.lastScaleTime) > scene.scaleIntervalMs) {
                // lastScaleTime advances only when the flicker runs, so during the grow-in the
                // check passes every frame but the scale is left to the grow-in.
                if (scene.scaleDone) {
                    scene.lastScaleTime = now;
                    float scalediff = 2000f, scalediffy = 1500f;
                    // Draws of 40 and 30 with baseScale 1 give 1 − 40/2000 = 0.98 in x and 1 −
                    // 30/1500 = 0.98 in y; the y jitter is larger per unit than the x jitter.
                    scene.flame.setScale(scene.baseScale - activity.random.nextInt(100) / scalediff,
                            scene.baseScale - activity.random.nextInt(100) / scalediffy);
                }
            }
        // Rotation sync
        if ((now - scene.lastRotateTime) > scene.rotateIntervalMs) {
                scene.lastRotateTime = now;
                // The flame follows the sensor only when activity.vibrationEnabled is set;
                // otherwise it is stood upright.
                if (activity.vibrationEnabled) {
                    scene.targetRotation = activity.sensorTilt;

                    // Clamp to ±maxRotation: a reading of −90 becomes −70.
                    if (scene.targetRotation > scene.maxRotation) {
                        scene.targetRotation = scene.maxRotation;
                    } else if (scene.targetRotation < -scene.maxRotation) {
                        scene.targetRotation = -scene.maxRotation;
                    }

                    float re = 0.075f;
                    // The single shared modifier is unregistered before reset so it is never
                    // attached twice; it then eases from the current angle to the target over
                    // 0.075 seconds.
                    scene.flame.unregisterEntityModifier(scene.rotateModifier);
                    scene.rotateModifier.reset(re, scene.flame.getRotation(), scene.targetRotation);
                    scene.flame.registerEntityModifier(scene.rotateModifier);
                } else {
                    scene.flame.unregisterEntityModifier(scene.rotateModifier);
                    scene.flame.setRotation(0f);
                }
            }
    }

    @Override
    public final void reset() { }
}
