/*
 * Per-frame handler that animates the flame in two throttled steps: a random scale flicker and a
 * lean that follows scene.activity.sensorTilt.
 */
package com.privanex.candle;

import org.andengine.engine.handler.IUpdateHandler;

final class FlickerUpdateHandler implements IUpdateHandler {
	
	private CandleScene2 scene;
	private MainActivity activity;
	
	FlickerUpdateHandler(final CandleScene2 scene, MainActivity pActivity)
	{
		this.scene = scene;
    	this.activity = pActivity;
	}
	
	@Override
	public final void onUpdate(final float pSecondsElapsed) {

	        final long currentTime = System.currentTimeMillis();
	                
	        if (currentTime - scene.lastFlickerTime > scene.flickerIntervalMs) {

	        	// lastFlickerTime only moves while scaleFinished is true, so the first flicker
	        	// comes on the first frame after the grow-in ends.
	        	if (scene.scaleFinished == true)
	        	{
		            scene.lastFlickerTime = currentTime;
		            // nextInt(100) gives 0 to 99, drawn separately for each axis, so x runs from
		            // 1.0 down to 0.9505 and y down to 0.934; a draw of 30 gives x 0.985.
		            scene.flameSprite.setScale(
		                    scene.baseScale - scene.activity.random.nextInt(100) / 2000f,
		                    scene.baseScale - scene.activity.random.nextInt(100) / 1500f
		            );
	        	}
	        }

	        if (currentTime - scene.lastRotateTime > scene.rotateIntervalMs) {

	            scene.lastRotateTime = currentTime;
		        
		            if (scene.activity.vibrationEnabled) {
		        
		            scene.targetRotation = scene.activity.sensorTilt;
		                    
		            // Clamped to ±maxRotation (40), then eased over 0.075 s from the current
		            // angle; unregistering first keeps the one modifier from being registered
		            // twice.
		            if (scene.targetRotation > scene.maxRotation) scene.targetRotation = scene.maxRotation;
		            else if (scene.targetRotation < -scene.maxRotation) scene.targetRotation = -scene.maxRotation;


		            
		            scene.flameSprite.unregisterEntityModifier(scene.rotationModifier);
		            scene.rotationModifier.reset(0.075f, scene.flameSprite.getRotation(), scene.targetRotation);
		            scene.flameSprite.registerEntityModifier(scene.rotationModifier);

		        } else {
		        	
		            scene.flameSprite.unregisterEntityModifier(scene.rotationModifier);
		            scene.flameSprite.setRotation(0);
		        }
	        }
	}

	@Override
	public final void reset() {
	}
}
