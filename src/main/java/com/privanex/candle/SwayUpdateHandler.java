package com.privanex.candle;

import org.andengine.engine.handler.IUpdateHandler;

final class SwayUpdateHandler implements IUpdateHandler {

    private CandleScene scene;
    private MainActivity activity;

    // constructor
    SwayUpdateHandler(CandleScene referringScene, MainActivity mainActivity) {
        scene = referringScene;
        activity = mainActivity;
    } // END constructor

    /**
     * Timing uses wall-clock milliseconds, not secondsElapsed, so each step fires on the first
     * frame after its interval has passed.
     */
    @Override
	public void onUpdate(float secondsElapsed) {

        // control base scale of the flame variation
        // i.e. the idle amount to scale by
                  
        long currentTime = System.currentTimeMillis();
        // Every 50 ms while idle, x scale drops by 0 to 0.0495 (nextInt(100)/2000) and y by 0 to
        // 0.066, so the flame jitters just below baseScale.
        if ( (currentTime - scene.lastScaleTime) > scene.scaleIntervalMs &&
                scene.idle) { 
            scene.lastScaleTime = currentTime;
            // scale flame to a fluctuating amount slightly below baseScale
            scene.flameSprite.setScale(
                scene.baseScale - 
                    scene.activity.random.nextInt(100)/2000f, 
                scene.baseScale - 
                    scene.activity.random.nextInt(100)/1500f);
        }

        // control rotation of the flame
            
        if ((currentTime - scene.lastSwayTime) > scene.swayIntervalMs) {        
            scene.lastSwayTime = currentTime;

            // Every 20 ms the target is sensorTilt clamped to ±20, so 35 becomes 20. A 0.075 s
            // rotation reissued that often makes the flame chase the tilt instead of finishing
            // each turn.
            if (scene.activity.vibrationEnabled) {
                
                // set the sway amount to the sensor reading angle
                scene.swayAngle = scene.activity.sensorTilt;

                // clamp to maxSwayAngle
                if (scene.swayAngle > scene.maxSwayAngle) {
                    scene.swayAngle = scene.maxSwayAngle; 
                } else if (scene.swayAngle < -scene.maxSwayAngle) {
                    scene.swayAngle = -scene.maxSwayAngle;
                }

                // clear and re-register modifier to flameEntity        
                scene.flameSprite.unregisterEntityModifier(scene.swayModifier); 
                // rotate over 0.075 second duration to given angle
                scene.swayModifier.reset(0.075f, scene.flameSprite.getRotation(), 
                    scene.swayAngle);            
                scene.flameSprite.registerEntityModifier(scene.swayModifier);
            } else {
                // clear modifiers from flame - stop
                scene.flameSprite.unregisterEntityModifier(scene.swayModifier); 
                // actually set the rotation to 0
                scene.flameSprite.setRotation(0f);  
            }
        } // END IF swayInterval has lapsed

	} // END onUpdate

	@Override
	public void reset() {
        // nothing needed to reset
	} // END reset
}
