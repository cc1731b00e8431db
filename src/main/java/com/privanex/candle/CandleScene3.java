/*
 * Builds the first candle scene: a tinted body panel, a flame that grows in when lit and then
 * flickers and tilts with the device, a mode button that recolours the body, and a pool of spark
 * sprites that play when the flame is put out. A tap anywhere reaches SceneTouchHandler2, which
 * calls show or hide according to the inherited running flag. FlameUpdateHandler then drives
 * flicker and tilt each frame from the timing fields here, and the grow-in modifier sets scaleDone
 * to gate the flicker. setupScene must have loaded the body textures and created sparkPool before
 * hide can spawn a spark.
 */
package com.privanex.candle;

import java.io.IOException;

import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.bitmap.BitmapTexture;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.TextureRegionFactory;
import org.andengine.util.debug.Debug;

public final class CandleScene3 extends MenuScene {

    /**
     * Height is derived from width: 260 × 2.34 gives 608.4.
     */
    private float panelWidth = 260f, panelHeight = panelWidth * 2.34f;
    private Sprite panel;
    Sprite flame;
    private Sprite button;
    /**
     * Minimum gap in milliseconds between flicker rescales in FlameUpdateHandler.
     */
    long scaleIntervalMs = 50;
    long lastScaleTime = 0;
    /**
     * Scale from which the flicker subtracts its random jitter.
     */
    float baseScale = 1f;
    long lastRotateTime = 0;
    /**
     * Minimum gap in milliseconds between tilt updates.
     */
    long rotateIntervalMs = 20;
    float targetRotation = 0f;
    /**
     * Tilt is clamped to ±70 degrees, so a sensor reading of 85 becomes 70.
     */
    float maxRotation = 70f;
    /**
     * Reused for every tilt step; FlameUpdateHandler unregisters it, resets it and registers it
     * again.
     */
    RotationModifier rotateModifier;
    private ScaleModifier scaleModifier;
    /**
     * False while the grow-in runs and true after it ends; ScaleFlickerModifier sets it.
     */
    boolean scaleDone = false;
    /**
     * Grow-in time in seconds, used by show.
     */
    private float fadeDuration = 0.2f;
    // texturesets
    private ITextureRegion bodyRegion, bodyAltRegion;
    // Spark pool
    SparkPool sparkPool;

    public CandleScene3(MainActivity activity) {
        super(activity);
        // Move and up events stay bound to the touch area that received the down, so a press that
        // starts on the mode button stays with it.
        this.setTouchAreaBindingOnActionDownEnabled(true);

        // Centred horizontally and resting on the bottom edge: x = sceneWidth/2 − 130, y =
        // sceneHeight − 608.4.
        panel = new PanelSprite(this, MainActivity.sceneWidth / 2 - panelWidth / 2, MainActivity.sceneHeight - panelHeight, panelWidth, panelHeight, bodyRegion, activity.vertexBufferManager, activity);
        this.attachChild(panel);
        panel.setZIndex(1);

        // Flame size; its top-left corner sits 98 right of and 170 above the panel's, and these
        // sizes also place the scale and rotation centres below.
        float fw = 70f, fh = 210f;
        // Flame sits above the candle body
        flame = new FlameSprite2(this, panel.getX() + 98f, panel.getY() - 170f, fw, fh, activity.flameRegion, activity.vertexBufferManager, activity);
        this.attachChild(flame);
        // Layers are panel 1, sparks 3 and flame 4, so sparks draw between body and flame once
        // sortChildren runs.
        flame.setZIndex(4);
        // Scale from the flame base, rotate around a point near the base
        flame.setScaleCenter(fw / 2, fh);
        // With the scale centre at (35, 210), growth and flicker keep the base fixed; the pivot
        // (35, 189) sits 90% of the way down, so tilting swings the tip.
        flame.setRotationCenter(fw / 2, fh * 9f/10f);
        // Hidden until show lights it.
        flame.setVisible(false);

        // buttons
        float pointerbutton = 50;
        // Placed at x 3, 55 above the bottom edge: y = sceneHeight − 105.
        button = new ButtonSprite(this, 3, MainActivity.sceneHeight - 55f - pointerbutton, pointerbutton, pointerbutton, bodyRegion, activity.vertexBufferManager, activity);
        // Provisional colour; refresh at the end of the constructor overwrites it for modes 0 to
        // 6.
        button.setColor(activity.currentColor);
        this.attachChild(button);
        // As a touch area, the button receives taps before the scene touch listener.
        this.registerTouchArea(button);

        // Rotation modifier for sensor-driven candle tilt
        rotateModifier = new RotationModifier(0f, 0f, 0f);

        // Grow-in modifier for the flame; flags when the animation is done
        scaleModifier = new ScaleFlickerModifier(this, 0f, 0f, 0f, 0f, 0f, activity);

        // Update handler for flickering effect
        this.registerUpdateHandler(new FlameUpdateHandler(this, activity));

        // Scene touch listener — tap to toggle the flame
        this.setOnSceneTouchListener(new SceneTouchHandler2(this, activity));

        // Applies the z-indices set above; without sorting, children draw in attach order.
        this.sortChildren();

        // Tints the button and panel for the current mode.
        this.refresh();
    }

    @Override
    public final void hide() {
        // Turn the flame off and spawn a spark from the pool
        if (running) {
            try {

                // Cleared inside the try, so the next tap calls show even if the spark setup below
                // throws.
                running = false;

                // Hide the flame sprite immediately
                flame.setVisible(false);
                // Stops an unfinished grow-in so it cannot keep scaling the hidden flame.
                flame.unregisterEntityModifier(scaleModifier);

                // Spawn a spark
                SparkSprite spark = (SparkSprite) sparkPool.obtainPoolItem();
                // Removing both modifiers before reset means neither is registered twice if the
                // spark is reused while they are still attached.
                spark.unregisterEntityModifier(spark.scaleModifier);
                spark.unregisterEntityModifier(spark.alphaModifier);
                // The spark grows from 0 to full size while fading from 1 to 0, both over
                // spark.duration (1 second by default), so SparkScaleModifier's recycle fires just
                // as the spark disappears.
                spark.scaleModifier.reset(spark.duration, 0f, 1f, 0f, 1f);
                spark.registerEntityModifier(spark.scaleModifier);
                spark.alphaModifier.reset(spark.duration, 1f, 0f);
                spark.registerEntityModifier(spark.alphaModifier);
            } catch (Exception e) {
                // errors are ignored
            }

            // Runs outside the try, so the flash goes off even if the spark could not be spawned.
            activity.turnFlashOff();
        }
    }

    @Override
    public final void show() {
        // Grow the flame in
        try {
            // show does not check running, so calling it while lit restarts the grow-in.
            running = true;
            flame.unregisterEntityModifier(scaleModifier);
            // Grows from scale 0 to 1 on both axes over fadeDuration, 0.2 seconds;
            // ScaleFlickerModifier clears scaleDone at the start and sets it at the end.
            scaleModifier.reset(fadeDuration, 0f, 1f, 0f, 1f);
            flame.registerEntityModifier(scaleModifier);
            flame.setVisible(true);
        } catch (Exception e) {
            // errors are ignored
        }
        // The flash follows the flame only when the device has one and flashEnabled is set.
        if (activity.hasFlash && activity.flashEnabled) {
            activity.turnFlashOn();
        }
    }

    @Override
    public final void refresh() {
        // Each mode gives the button and panel the same tint: mode 0 is untinted white, mode 4 is
        // given as floats, and the rest as two-digit hex channel strings passed to
        // MainActivity.parseHexColor. A mode outside 0 to 6 leaves the colours unchanged.
        if (mode == 0) {
            button.setColor(1f, 1f, 1f);
            panel.setColor(1f, 1f, 1f);
        } else if (mode == 1) {
            button.setColor(MainActivity.parseHexColor("ff"), MainActivity.parseHexColor("ec"), MainActivity.parseHexColor("86"));
            panel.setColor(MainActivity.parseHexColor("ff"), MainActivity.parseHexColor("ec"), MainActivity.parseHexColor("86"));
        } else if (mode == 2) {
            button.setColor(MainActivity.parseHexColor("ff"), MainActivity.parseHexColor("a2"), MainActivity.parseHexColor("f6"));
            panel.setColor(MainActivity.parseHexColor("ff"), MainActivity.parseHexColor("a2"), MainActivity.parseHexColor("f6"));
        } else if (mode == 3) {
            button.setColor(MainActivity.parseHexColor("85"), MainActivity.parseHexColor("ff"), MainActivity.parseHexColor("ff"));
            panel.setColor(MainActivity.parseHexColor("85"), MainActivity.parseHexColor("ff"), MainActivity.parseHexColor("ff"));
        } else if (mode == 4) {
            button.setColor(1f, 0.5f, 0.5f);
            panel.setColor(1f, 0.5f, 0.5f);
        } else if (mode == 5) {
            button.setColor(MainActivity.parseHexColor("a0"), MainActivity.parseHexColor("ff"), MainActivity.parseHexColor("a0"));
            panel.setColor(MainActivity.parseHexColor("a0"), MainActivity.parseHexColor("ff"), MainActivity.parseHexColor("a0"));
        } else if (mode == 6) {
            button.setColor(MainActivity.parseHexColor("91"), MainActivity.parseHexColor("c5"), MainActivity.parseHexColor("ff"));
            panel.setColor(MainActivity.parseHexColor("91"), MainActivity.parseHexColor("c5"), MainActivity.parseHexColor("ff"));
        }
    }

    @Override
    public final void setupScene() {
        ITexture bodyTex;
        ITexture bodyAltTexture;
        try {
            // Both textures are created through the activity's texture manager, with openers for
            // candle_3/body.png and candle_3/body2.png.
            bodyTex = new BitmapTexture(activity.activityRef.getTextureManager(), new BodyTextureOpener3(this));
            bodyAltTexture = new BitmapTexture(activity.activityRef.getTextureManager(), new BodyAltTextureOpener(this));
            // Each texture is loaded before any region is extracted from it.
            bodyTex.load();
            bodyAltTexture.load();
            // Each region spans the whole of its texture.
            bodyRegion = TextureRegionFactory.extractFromTexture(bodyTex);
            bodyAltRegion = TextureRegionFactory.extractFromTexture(bodyAltTexture);
            // Spark pool
            sparkPool = new SparkPool(this, activity.smokeRegion);
        } catch (final IOException e) {
            // On failure the error is only logged: any region not yet assigned stays null and
            // sparkPool is not created, so a later hide skips the spark through its catch.
            Debug.e(e);
        }
    }
}
