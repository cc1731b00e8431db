/*
 * A pooled spark for CandleScene3: a scene-sized smoke image that tilts with the device like the
 * flame and plays a grow-and-fade effect when the flame is put out. CandleScene3.hide obtains it
 * from SparkPool and starts scaleModifier and alphaModifier, and SparkScaleModifier calls
 * recycleToPool when the scale ends. reset and the pool's handlers switch visibility and updates
 * on and off together.
 */
package com.privanex.candle;

import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public final class SparkSprite extends Sprite {
    private CandleScene3 scene;
    /**
     * Effect length in seconds, used by CandleScene3.hide for both the scale and the fade.
     */
    float duration = 1f;
    private long lastUpdateTime = 0;
    /**
     * Minimum milliseconds between tilt updates.
     */
    private long updateIntervalMs = 20;
    private float targetRotation = 0f;
    /**
     * Tilt limit in degrees, the same as CandleScene3's.
     */
    private float maxRotation = 70f;
    private float startY = -84f;
    private RotationModifier rotateModifier;
    // Spark animation modifiers
    private MoveModifier moveModifier;
    ScaleModifier scaleModifier;
    AlphaModifier alphaModifier;

	public SparkSprite(CandleScene3 candle, VertexBufferObjectManager vbo) {
		// Sized to the full scene and placed at (0, −575).
		super(0,-575,MainActivity.sceneWidth , MainActivity.sceneHeight, candle.activity.smokeRegion, vbo);
		scene = candle;
		// Drawn below the flame
        this.setZIndex(3);
        // Culling skips drawing while the sprite is outside the camera.
        this.setCullingEnabled(true);
        // Anchor scale and rotation at the bottom centre
        this.setScaleCenter(this.getWidth() / 2, this.getHeight());
        // Scale centre and pivot are both at the bottom middle, so growth and tilt keep that point
        // in place.
        this.setRotationCenter(this.getWidth() / 2, this.getHeight());
        // Init modifiers
        rotateModifier = new RotationModifier(0f, 0f, 0f);
        moveModifier = new SparkMoveModifier(this, 0f, 0f, 0f, 0f, 0f, candle);
        scaleModifier = new SparkScaleModifier(this, 0f, 0f, 0f, 0f, 0f, candle);
        alphaModifier = new SparkAlphaModifier(this, 0f, 0f, 0f, candle);
	}

	/*
	 * Update loop
	 * */
	@Override
    protected final void onManagedUpdate(float pSecondsElapsed) {
        long now = System.currentTimeMillis();
        // Follow the device tilt
        if ((now - lastUpdateTime) > updateIntervalMs) {
            lastUpdateTime = now;
            // With vibrationEnabled off the spark is held upright.
            if (scene.activity.vibrationEnabled) {
                targetRotation = scene.activity.sensorTilt;
                if (targetRotation > maxRotation) {
                    targetRotation = maxRotation;
                } else if (targetRotation < -maxRotation) {
                    targetRotation = -maxRotation;
                }
                // Unregistered before reset so the one shared modifier is never attached twice.
                this.unregisterEntityModifier(rotateModifier);
                float re = 0.075f;
                rotateModifier.reset(re, this.getRotation(), targetRotation);
                this.registerEntityModifier(rotateModifier);
            } else {
                this.unregisterEntityModifier(rotateModifier);
                this.setRotation(0f);
            }
        }
        // The base update runs after the tilt step, so a modifier registered this frame also
        // advances in this frame.
        super.onManagedUpdate(pSecondsElapsed);
    }
	/*
	 * PoolItem methods
	 * */
	@Override
	public final void reset() {
        // SparkPool calls this on obtain: it resumes updates and shows the spark.
        this.setIgnoreUpdate(false);
        this.setVisible(true);
    }
	/*
	 * Recycle
	 * */
	public final void recycleToPool() {
		// Hides the spark and stops its updates before handing it to scene.sparkPool; the pool's
		// recycle handler applies the same two settings.
		this.setVisible(false);
        this.setIgnoreUpdate(true);
    	scene.sparkPool.recyclePoolItem(this);
	}
}
