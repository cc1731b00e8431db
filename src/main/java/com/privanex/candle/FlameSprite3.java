package com.privanex.candle;

import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Flame sprite that swings toward the sensor tilt while vibrationEnabled is set and stays upright
 * otherwise. Instances are pooled by FlameSpritePool.
 */
public final class FlameSprite3 extends Sprite {
	
	/** The scene. */
	private CandleScene4 scene;
	float baseScale = 1.0f;

	private long lastSwingTime = 0;
	private long swingIntervalMs = 20;

	private float targetAngle = 0.0f;
	private float maxAngle = 40.0f;
	private float minAngle = -84.0f;

	/** The modifier to use for sway effect into the flame. */
	private RotationModifier swingModifier;
        /** The modifier to use for drop effect of the flame. */
        private MoveModifier dropModifier;
        /** The modifier to use for grow effect of the flame. */
        ScaleModifier growModifier;
        /** The modifier to use for fade effect of the flame. */
        AlphaModifier fadeModifier;

	/**
	 * Instantiates a new flame sprite.
	 *
	 * @param pSceneRef the scene reference
	 * @param vertexBufferObjectManager the vertex buffer object manager
	 */
	public FlameSprite3(final CandleScene4 pSceneRef, final VertexBufferObjectManager vertexBufferObjectManager) {
		super(-9f, -443f, MainActivity.sceneWidth, MainActivity.sceneHeight, pSceneRef.activity.smokeRegion, vertexBufferObjectManager);
		this.scene = pSceneRef;

		this.setZIndex(3);
        this.setCullingEnabled(true);
        
		// Scale and rotation both pivot on the bottom center, so the flame grows and tilts from
		// its base.
		this.setScaleCenter(this.getWidth()/2f, this.getHeight());
		this.setRotationCenter(this.getWidth()/2f, this.getHeight());

		//only need a few defaults
		this.swingModifier = new RotationModifier(0f, 0, 0);
		this.dropModifier = new MoveEndModifier(this, 0f, 0f, 0f, 0f, 0f, pSceneRef);
		this.growModifier = new ScaleEndModifier(this, 0f, 0f, 0f, 0f, 0f, pSceneRef);
		this.fadeModifier = new AlphaFadeModifier(this, 0f, 0f, 0f, pSceneRef);
	}
	
	@Override
	protected final void onManagedUpdate(final float pSecondsElapsed) {
		long now = System.currentTimeMillis();
		// The swing target is refreshed at most every 20 ms; each 75 ms swing restarts from the
		// current rotation, so motion stays continuous.
		if (now - lastSwingTime > swingIntervalMs) {
			lastSwingTime = now;
			
			if (scene.activity.vibrationEnabled) {
				this.targetAngle = scene.activity.sensorTilt;
				// Clamped to plus or minus maxAngle, so the tilt never exceeds 40 degrees either
				// way.
				if(this.targetAngle > this.maxAngle) {
					this.targetAngle = this.maxAngle;
				} else  if (this.targetAngle < -this.maxAngle) {
					this.targetAngle = -this.maxAngle;
				}
				this.unregisterEntityModifier(this.swingModifier);
				this.swingModifier.reset(0.075f,this.getRotation(), this.targetAngle);
				this.registerEntityModifier(this.swingModifier);
			} else {
				this.unregisterEntityModifier(this.swingModifier);
				
				this.setRotation(0f);
			}
			
		}
		// The base update runs after the modifier swap, so the new swing advances in this same
		// frame.
		super.onManagedUpdate(pSecondsElapsed);
	}
	
	@Override
	public final void reset() {
		// Reverses what FlameSpritePool does on recycle.
		this.setIgnoreUpdate(false);
		this.setVisible(true);
	}
	
	/**
	 * Flame has finished all of its effects.
	 */
	public final void onCycleFinished() {
		this.scene.onFlameFinished(this);
	}

}
