/*
 * Pooled sprite for the candle's put-out animation. The scene obtains it from CandleItemPool,
 * where reset shows it and turns updates back on, and hide then drives its scale and alpha
 * modifiers. When the scale modifier ends, recycle hides the sprite and hands it back to
 * scene.flamePool. While it updates, it also leans with scene.activity.sensorTilt in the same way
 * as the live flame.
 */
package com.privanex.candle;

import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Pooled put-out sprite covering the whole scene from (-9, -443) with smokeRegion. At z 3 it draws
 * above the highlight and below the live flame.
 */
public final class CandleItemSprite extends Sprite {
    private CandleScene2 scene;

    /**
     * Also the duration in seconds that hide gives to both the scale and alpha modifiers.
     */
    float baseScale = 1.0f;
    private long lastUpdateTime = 0;
    private long updateIntervalMs = 20;
    
    private float targetRotation = 0;
    private float maxRotation = 40f;
    private float offsetY = -84f;

      
    private RotationModifier rotationModifier;
    private MoveModifier moveModifier;
    ScaleModifier scaleModifier;
    AlphaModifier alphaModifier;

    public CandleItemSprite(final CandleScene2 scene, final VertexBufferObjectManager vertexBufferObjectManager) {
        super(-9, -443, MainActivity.sceneWidth, MainActivity.sceneHeight,  scene.activity.smokeRegion, vertexBufferObjectManager);
        
        this.scene = scene;
        
        this.setZIndex(3);
        this.setCullingEnabled(true);
        // Scale and rotation pivot on the bottom middle, so growth and lean start from the base.
        this.setScaleCenter(this.getWidth() / 2, this.getHeight());
        this.setRotationCenter(this.getWidth() / 2, this.getHeight());
        
        rotationModifier = new RotationModifier(0,0,0);
        moveModifier = new MoveRecycleModifier(this, 0,0,0,0,0,scene);
    	scaleModifier = new ScaleRecycleModifier(this, 0,0,0,0,0, scene);
    	alphaModifier = new FadeModifier(this, 0,0,0,scene);

    }

    @Override
    protected final void onManagedUpdate(final float pSecondsElapsed) {

        final long currentTime = System.currentTimeMillis();

        // Tilt is sampled only when more than 20 ms have passed since the last sample; the running
        // modifier carries the frames in between.
        if (currentTime - lastUpdateTime > updateIntervalMs) {        	
        	
        	lastUpdateTime = currentTime;

            if (scene.activity.vibrationEnabled) {
        
            targetRotation = scene.activity.sensorTilt;
                    
            // Clamp to ±40 degrees: a tilt of 55 becomes 40, and -50 becomes -40.
            if (targetRotation > maxRotation) targetRotation = maxRotation;
            else if (targetRotation < -maxRotation) targetRotation = -maxRotation;

            // Unregistering before reset keeps the single instance from being registered twice;
            // the 0.075 s ease starts from the current angle.
            unregisterEntityModifier(rotationModifier);
            rotationModifier.reset(0.075f, getRotation(), targetRotation);
            registerEntityModifier(rotationModifier);

        } else {

            unregisterEntityModifier(rotationModifier);
            this.setRotation(0);

        }
        
        }
        
        super.onManagedUpdate(pSecondsElapsed);
    }

    @Override
    public final void reset() {

        setIgnoreUpdate(false);
        setVisible(true);
    }

    public final void recycle() {

        setVisible(false);
        setIgnoreUpdate(true);

        scene.flamePool.recyclePoolItem(this);

    }
}
