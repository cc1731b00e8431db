package com.privanex.candle;

import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Scene-sized flame left when the candle goes out; it sways on its own timer while updates are
 * enabled.
 */
public final class PooledFlame extends Sprite {

    private CandleScene scene;

    float flameDuration = 1.0f;
    private long lastSwayTime = 0; 
    private long swayIntervalMs = 20; 
    private float swayAngle = 0f; 
    private float maxSwayAngle = 20f;
    private float baseOffset = -84f;

    // declare initial modifiers    
    private RotationModifier swayModifier;
    private MoveModifier moveModifier;
    ScaleModifier scaleModifier;
    AlphaModifier fadeModifier;

    public PooledFlame(CandleScene referringScene, VertexBufferObjectManager vBOM) {

        // Placed at (−7, −280) with the full scene size; culling skips the draw when it lies off
        // camera.
        super(-7f, -280f, MainActivity.sceneWidth, MainActivity.sceneHeight, 
            referringScene.activity.smokeRegion, vBOM);
        scene = referringScene;

        setZIndex(3);        
        setCullingEnabled(true);

        // Scale and rotation pivot at the bottom centre, so it grows upward and sways about its
        // base.
        setScaleCenter(  
            getWidth()/2,
            getHeight());   
        setRotationCenter(getWidth()/2,
            getHeight());
        swayModifier = new RotationModifier(0,0,0);  
        moveModifier = new FlameMoveModifier(
            this, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, scene);
        scaleModifier = new FlameScaleModifier(
            this, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, scene);
        fadeModifier = new FlameAlphaModifier(this, 0f, 0f, 0f, scene);

    } // END constructor


    @Override
    protected void onManagedUpdate(float secondsElapsed) {

        long currentTime = System.currentTimeMillis();

        // Same rule as SwayUpdateHandler: tilt clamped to ±20, reissued every 20 ms.
        if ( (currentTime - lastSwayTime) > swayIntervalMs) {

            lastSwayTime = currentTime;

            if (scene.activity.vibrationEnabled) {

                // set the sway amount to the sensor reading angle
                swayAngle = scene.activity.sensorTilt;

                // clamp to maxSwayAngle
                if (swayAngle > maxSwayAngle) {
                    swayAngle = maxSwayAngle; 
                } else if (swayAngle < -maxSwayAngle) {
                    swayAngle = -maxSwayAngle;
                }

                // clear and re-register modifier to flameEntity        
                unregisterEntityModifier(swayModifier); 
                // rotate over 0.075 second duration to given angle
                swayModifier.reset(0.075f, getRotation(), swayAngle);            
                registerEntityModifier(swayModifier);
            } else {
                // clear modifiers from particle - stop
                unregisterEntityModifier(swayModifier); 
                // actually set the rotation to 0
                setRotation(0f);               
            }
        } // END IF swayInterval has lapsed


        // Runs last so a sway modifier registered above is stepped in this same frame.
        super.onManagedUpdate(secondsElapsed);
    } // END onManagedUpdate

    /**
     * Called when the pool hands it out; undoes recycle() so updating and drawing resume.
     */
    @Override
    public void reset() {
        // reset initial state
        setIgnoreUpdate(false);
        setVisible(true);
    } // END reset

    /**
     * Hidden and frozen before the pool takes it back; it stays attached as a child.
     */
    public void recycle()
    {
        // make particle invisible and stop all updates
        setVisible(false);
        setIgnoreUpdate(true);
        scene.flamePool.recyclePoolItem(this);
    } // END recycle

} 
// END particle entity
