/*
 * Builds the wand scene: a body panel with a second image layered on top, a tall flame that grows
 * in when lit, a mode button with an icon overlay, and a pool of flame sprites for the put-out
 * effect. SceneTouchToggler calls show or hide according to the inherited running flag.
 * SwayUpdateHandler2 animates the flame from the timing fields here, and ScaleFlagModifier
 * maintains scaleDone around the grow-in. hide takes pooled sprites from sparkPool and
 * onFlameFinished hands them back, while setupScene loads both body textures and creates that
 * pool.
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

public final class CandleScene4 extends MenuScene {

    /**
     * Height is derived from width: 350 × 1.49 gives 521.5.
     */
    private float panelWidth = 350f, panelHeight = panelWidth * 1.49f;
    /**
     * panelOverlay covers panel exactly, one layer above it.
     */
    private Sprite panel, panelOverlay;
    Sprite flame;
    private Sprite button, buttonOverlay;
    long scaleIntervalMs = 50;
    long lastScaleTime = 0;
    float baseScale = 1f;
    long lastRotateTime = 0;
    long rotateIntervalMs = 20;
    float targetRotation = 0f;
    /**
     * The tilt limit here is 40 degrees, tighter than CandleScene3's 70.
     */
    float maxRotation = 40f;
    RotationModifier rotateModifier;
    private ScaleModifier scaleModifier;
    boolean scaleDone = false;
    /**
     * Grow-in time in seconds, used by show.
     */
    private float fadeDuration = 0.2f;
    // texturesets
    private ITextureRegion bodyRegion, bodyAltRegion;
    // Flame sprite pool
    FlameSpritePool sparkPool;

    public CandleScene4(MainActivity activity) {
        super(activity);
        // Move and up events stay bound to the touch area that received the down.
        this.setTouchAreaBindingOnActionDownEnabled(true);

        // Centred horizontally and resting on the bottom edge: x = sceneWidth/2 − 175, y =
        // sceneHeight − 521.5.
        panel = new WandPanelSprite(this, MainActivity.sceneWidth / 2 - panelWidth / 2, MainActivity.sceneHeight - panelHeight, panelWidth, panelHeight, bodyRegion, activity.vertexBufferManager, activity);
        this.attachChild(panel);
        panel.setZIndex(1);

        // Same position and size as panel but textured with bodyAltRegion; refresh never tints it.
        panelOverlay = new DitheredSprite(this, panel.getX(), panel.getY(), panelWidth, panelHeight, bodyAltRegion, activity.vertexBufferManager, activity);
        this.attachChild(panelOverlay);
        panelOverlay.setZIndex(2);

        // The flame is 80 × 272, with its corner 128 right of and 160 above the panel's; these
        // sizes also set the centres below.
        float fw = 80f, fh = 272f;
        // Flame sits above the body
        flame = new DitheredTallSprite(this, panel.getX() + 128f, panel.getY() - 160f, fw, fh, activity.flameRegion, activity.vertexBufferManager, activity);
        this.attachChild(flame);
        // Layers are panel 1, overlay 2 and flame 4.
        flame.setZIndex(4);
        // Scale from the flame base, rotate around a point near the base
        flame.setScaleCenter(fw / 2, fh);
        // The flame scales about (40, 272), its bottom middle, and rotates about (40, 244.8), 90%
        // of the way down.
        flame.setRotationCenter(fw / 2, fh * 9f/10f);
        flame.setVisible(false);

        // buttons
        float pointerbutton = 50;
        // Mode button at x 3, y = sceneHeight − 105, textured with bodyRegion.
        button = new ModeCycleSprite(this, 3, MainActivity.sceneHeight - 55f - pointerbutton, pointerbutton, pointerbutton, bodyRegion, activity.vertexBufferManager, activity);
        // refresh at the end of the constructor overwrites this for modes 0 to 6.
        button.setColor(activity.currentColor);
        this.attachChild(button);
        // Only the button is registered as a touch area; the overlay drawn over it is not, so taps
        // there go to the button.
        this.registerTouchArea(button);

        // Overlay drawn over the mode button
        buttonOverlay = new IconSprite(this, 3, MainActivity.sceneHeight - 55f - pointerbutton, pointerbutton, pointerbutton, bodyAltRegion, activity.vertexBufferManager, activity);
        // refresh never recolours this overlay.
        this.attachChild(buttonOverlay);

        // Rotation modifier for sensor-driven wand tilt
        rotateModifier = new RotationModifier(0f, 0f, 0f);

        // Grow-in modifier for the flame; flags when the animation is done
        scaleModifier = new ScaleFlagModifier(this, 0f, 0f, 0f, 0f, 0f, activity);

        // Update handler for flickering effect
        this.registerUpdateHandler(new SwayUpdateHandler2(this, activity));

        // Scene touch listener — tap to toggle the flame
        this.setOnSceneTouchListener(new SceneTouchToggler(this, activity));

        // Applies the z-indices set above; until sorted, children draw in attach order.
        this.sortChildren();

        // Applies the current mode's tint to the button and panel.
        this.refresh();
    }

    @Override
    public final void hide() {
        // Turn the flame off and spawn a flame sprite from the pool
        if (running) {
            try {

                // Cleared inside the try, so the next tap calls show even if the pooled sprite
                // cannot be set up.
                running = false;

                // Hide the flame sprite immediately
                flame.setVisible(false);
                // Stops an unfinished grow-in on the now hidden flame.
                flame.unregisterEntityModifier(scaleModifier);

                // Spawn a pooled flame sprite
                FlameSprite3 flameSprite = sparkPool.obtainPoolItem();
                // Removing both modifiers before reset keeps a reused sprite from having either
                // one registered twice.
                flameSprite.unregisterEntityModifier(flameSprite.growModifier);
                flameSprite.unregisterEntityModifier(flameSprite.fadeModifier);
                // The sprite grows from 0 to 1 while fading from 1 to 0; both modifiers take the
                // same duration argument, so they end together.
                flameSprite.growModifier.reset(flameSprite.baseScale, 0f, 1f, 0f, 1f);
                flameSprite.registerEntityModifier(flameSprite.growModifier);
                flameSprite.fadeModifier.reset(flameSprite.baseScale, 1f, 0f);
                flameSprite.registerEntityModifier(flameSprite.fadeModifier);
            } catch (Exception e) {
                // errors are ignored
            }

            // Runs outside the try, so the flash goes off even when the put-out sprite fails.
            activity.turnFlashOff();
        }
    }

    @Override
    public final void show() {
        // Grow the flame in
        try {
            // No running check: calling show while lit restarts the grow-in.
            running = true;
            flame.unregisterEntityModifier(scaleModifier);
            // Grows from 0 to 1 on both axes over fadeDuration, 0.2 seconds.
            scaleModifier.reset(fadeDuration, 0f, 1f, 0f, 1f);
            flame.registerEntityModifier(scaleModifier);
            flame.setVisible(true);
        } catch (Exception e) {
            // errors are ignored
        }
        // The flash is used only when the device has one and flashEnabled is set.
        if (activity.hasFlash && activity.flashEnabled) {
            activity.turnFlashOn();
        }
    }

    /**
     * A pooled flame sprite has finished its put-out effect: it goes back to the pool.
     */
    final void onFlameFinished(FlameSprite3 flameSprite) {
        sparkPool.recyclePoolItem(flameSprite);
    }

    @Override
    public final void refresh() {
        // These are the same seven tints as in CandleScene3: button and panel always match, and
        // both overlays keep their own colour. Any other mode value changes nothing.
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
        ITexture bodyTwoTex;
        try {
            // The textures are created through the activity's texture manager from
            // BodyStreamOpener and BodyTwoStreamOpener.
            bodyTex = new BitmapTexture(activity.activityRef.getTextureManager(), new BodyStreamOpener(this));
            bodyTwoTex = new BitmapTexture(activity.activityRef.getTextureManager(), new BodyTwoStreamOpener(this));
            // Both are loaded before regions are extracted from them.
            bodyTex.load();
            bodyTwoTex.load();
            // Each region covers its whole texture.
            bodyRegion = TextureRegionFactory.extractFromTexture(bodyTex);
            bodyAltRegion = TextureRegionFactory.extractFromTexture(bodyTwoTex);
            // Flame sprite pool
            sparkPool = new FlameSpritePool(this, activity.smokeRegion);
        } catch (final IOException e) {
            // On failure the error is only logged: regions not yet set stay null and sparkPool is
            // not created, so hide's catch swallows the resulting failure.
            Debug.e(e);
        }
    }
}
