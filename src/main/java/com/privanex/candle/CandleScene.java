/*
 * Builds the candle scene and switches it between lit and unlit. The constructor lays out the
 * body, cap and flame from a 350-unit candle width, adds a tap-to-cycle colour swatch with a small
 * copy of the cap, and registers SwayUpdateHandler and SceneTouchHandler. Each down press on the
 * scene calls either show or hide. show grows the flame in with the shared FlickerModifier and may
 * turn on the flash. hide hides the flame, sends one pooled flame through a scale and a fade, and
 * turns the flash off. On every update SwayUpdateHandler rotates the flame toward the clamped
 * sensor tilt and, while idle, jitters its scale. setupScene must create flamePool before hide
 * runs.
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

public final class CandleScene extends MenuScene {

     // ----------------------------------------
    // CANDLE
    // ----------------------------------------

    // Base candle width and height
    private float candleWidth = 350f;
    /**
     * The height keeps a fixed 0.86 ratio: 0.86 × 350 = 301 units.
     */
    private float candleHeight = 0.86f * candleWidth;
    /**
     * These factors convert the offsets used below into scene units: scaleX = 350 / 381 ≈ 0.919
     * and scaleY = 301 / 329 ≈ 0.915. Changing candleWidth therefore rescales every offset with
     * it.
     */
    private float scaleX = candleWidth / 381f;
    private float scaleY = candleHeight / 329f;

    // base scales for flame 
    long scaleIntervalMs = 50; 
    /**
     * SwayUpdateHandler reads and writes this, rescaling the flame at most once per
     * scaleIntervalMs while idle.
     */
    long lastScaleTime = 0;
    /**
     * This is the jitter target. The X scale becomes baseScale minus nextInt(100)/2000, and the Y
     * scale becomes baseScale minus nextInt(100)/1500. With 1.0, X lands in 0.9505 to 1.0 and Y
     * lands in 0.934 to 1.0.
     */
    float baseScale = 1.0f;

    // sway speed & intensity for candle/flame
    long lastSwayTime = 0; 
    /**
     * SwayUpdateHandler retargets the flame rotation at most once per 20 ms, each time over a
     * 0.075 s rotation.
     */
    long swayIntervalMs = 20; 
    float swayAngle = 0f; 
    /**
     * The sensor tilt is clamped to plus or minus this many degrees. For example, a reading of 35
     * becomes 20 and a reading of -27 becomes -20.
     */
    float maxSwayAngle = 20f;
    /**
     * FlickerModifier sets this to false while the grow-in runs and to true once it ends. Scale
     * jitter runs only while it is true, so the jitter never overrides the grow-in.
     */
    boolean idle = false;
    /**
     * Seconds that show's flicker takes to grow the flame from scale 0 to 1.
     */
    float flickerDuration = 0.2f;

    // ----------------------------------------
    // SPRITES 
    // ----------------------------------------

    private Sprite bodySprite;
    private Sprite capSprite;
    /**
     * Package-private because SwayUpdateHandler scales and rotates this sprite directly.
     */
    Sprite flameSprite;
    private Sprite colorSwatch;
    private Sprite reflectionSprite;

    /**
     * setupScene fills this from body.png, and the body and swatch sprites are given it.
     */
    private ITextureRegion bodyRegion;
    /**
     * setupScene fills this from body2.png, and the cap and reflection sprites are given it.
     */
    private ITextureRegion bodyAltRegion;

    // ----------------------------------------
    // MODIFIERS
    // ----------------------------------------
    RotationModifier swayModifier;
    /**
     * Every show reuses this one instance, and hide unregisters it.
     */
    private ScaleModifier flickerModifier; 

    /**
     * Created in setupScene. hide obtains one flame from it each time the candle goes out, and
     * FlameScaleModifier gives that flame back when its grow-in finishes.
     */
    FlamePool flamePool;

    /**
     * Touch area binding on action down keeps the move and up events of a gesture on the area that
     * received the down press. All sprite sizes and offsets come from the candle fields above.
     */
    public CandleScene(MainActivity mainActivity) {

        super(mainActivity);

        // initialize scene properties
        setTouchAreaBindingOnActionDownEnabled(true);

        // ----------------------------------------
        // BUILD SCENE ENTITIES
        // ----------------------------------------  

        bodySprite = new BodySprite(
            this,
            (MainActivity.sceneWidth / 2.0f - candleWidth / 2.0f),
            (MainActivity.sceneHeight - candleHeight),
            candleWidth, candleHeight,
            bodyRegion, activity.vertexBufferManager, mainActivity);
        this.attachChild(bodySprite);
        // The z order is body 1, cap 2, pooled flames 3 and lit flame 4. It takes effect only once
        // sortChildren runs at the end of the constructor.
        bodySprite.setZIndex(1);   

        // cap sprite, placed relative to the body sprite
        capSprite = new CapSprite(
            this,  
            bodySprite.getX() 
                + scaleX*170f,
            bodySprite.getY() - scaleY*0,
            candleWidth * 0.07611f,
            candleHeight * 0.48f,
            bodyAltRegion, activity.vertexBufferManager, mainActivity);
        // The cap sits about 156 units (0.919 × 170) right of the body's left edge, level with the
        // body's top. It measures about 26.6 by 144.5 units (350 × 0.07611 by 301 × 0.48).
        this.attachChild(capSprite); 
        capSprite.setZIndex(2);

        // FLAME (hidden until the candle is lit)
        flameSprite = new FlameSprite(
            this,  
            bodySprite.getX() 
                + scaleX*78f,
            bodySprite.getY() - scaleY*530f,
            candleWidth  * 0.65350f * 0.85f,
            candleHeight * 2.44f    * 0.85f,
            activity.flameRegion, activity.vertexBufferManager, mainActivity);
        // The flame sits about 72 units right of and 485 units above the body's top-left corner
        // (0.919 × 78, 0.915 × 530). It measures about 194 by 624 units (350 × 0.6535 × 0.85 by
        // 301 × 2.44 × 0.85).
        this.attachChild(flameSprite);
        // With the scale centre at the bottom middle, the flicker grows the flame upward from its
        // base. The rotation centre at 90% of the height makes the sway pivot just above the base.
        flameSprite.setZIndex(4);
        // controls where the image "hangs" from
        flameSprite.setScaleCenter(  
            flameSprite.getWidth()/2,
            flameSprite.getHeight());   
        // controls where the image "sways" from
        flameSprite.setRotationCenter(  
            flameSprite.getWidth()/2,
            flameSprite.getHeight()*9/10);

        // The scene starts unlit, and only show makes the flame visible.
        flameSprite.setVisible(false);

        // ---------------------------------------- 
        // swatch 
        // ---------------------------------------- 
        colorSwatch = new ColorSwatchSprite(
            this,  
            3, // x offset
            MainActivity.sceneHeight - 55 - 50, //top pos for y offset
            50, 43, // size
            bodyRegion, activity.vertexBufferManager, mainActivity);
        // set the color of the swatch
        colorSwatch.setColor(activity.currentColor);
        // ColorSwatchSprite fixes its own x at 3 and its size at 50 by 43, so of the arguments
        // above only y, sceneHeight - 105, reaches the sprite.
        attachChild(colorSwatch);
        // Registering the swatch as a touch area is what lets its onAreaTouched cycle the colour
        // mode.
        registerTouchArea(colorSwatch);

        // ----------------------------------------
        // small cap image on the swatch
        // ---------------------------------------- 

        reflectionSprite = new ReflectionSprite(
            this,  
            colorSwatch.getX() 
                + scaleX*170f*colorSwatch.getWidth()/bodySprite.getWidth(),
            colorSwatch.getY() - scaleY*0, 
            colorSwatch.getWidth() * 0.07611f,
            colorSwatch.getHeight() * 0.48f,
            bodyAltRegion, activity.vertexBufferManager, mainActivity);
        // Repeats the cap layout scaled by swatch width over body width (50 / 350). That puts it
        // about 22 units right of the swatch's x, at about 3.8 by 20.6 units.
        attachChild(reflectionSprite);  

        // Zero-valued placeholders: the real durations and ranges come later through reset in show
        // and in SwayUpdateHandler. FlickerModifier also passes zeros to its super constructor
        // whatever arguments it gets.
        swayModifier = new RotationModifier(0,0,0);        
        flickerModifier = new FlickerModifier(
            this, 0, 0,0,0, 0, mainActivity);

        // ----------------------------------------
        // UPDATE HANDLER
        // ----------------------------------------  

        registerUpdateHandler(new SwayUpdateHandler(this, mainActivity));

        // ----------------------------------------
        // BINDINGS
        // ----------------------------------------  

        setOnSceneTouchListener(new SceneTouchHandler(this, mainActivity));
        // Applies the z indexes set above, so it must follow the last attachChild for all children
        // to be ordered.
        sortChildren();
        // Tints the swatch and body for the current mode, so the first frame already matches it.
        refresh();
    }

    /**
     * Lights the candle. The shared flicker modifier is unregistered before its reset so the flame
     * never holds it twice; it then scales the flame from 0 to 1 over flickerDuration. Any
     * exception in that block is swallowed, and the flash check still runs afterwards.
     */
    @Override
    public void show() {
        try { 
            running = true;
                // clear and re-register modifier to flameEntity
                flameSprite.unregisterEntityModifier(flickerModifier);        
                flickerModifier.reset(flickerDuration, 0.0f, 1.0f, 0.0f, 1.0f);
                flameSprite.registerEntityModifier(flickerModifier);
                flameSprite.setVisible(true);
        } catch(Exception e) {}
        // The flash turns on only when the device has one and flashEnabled is set.
        if (activity.hasFlash && activity.flashEnabled) {
            activity.turnFlashOn();
        }
    }

    /**
     * Puts the candle out only while running, so repeated calls do nothing. FlamePool makes the
     * obtained flame visible and updating. The flame then grows from 0 to 1 and fades from 1 to 0
     * over its flameDuration of 1 s, and FlameScaleModifier recycles it when done. The flash is
     * turned off even if the flame steps threw.
     */
    @Override
    public void hide() {
        if (running) {
            try { 

            running = false;
            flameSprite.setVisible(false);
            // clear flicker modifier from flame sprite
            flameSprite.unregisterEntityModifier(flickerModifier);        
            // create new flame from pool and fade & scale
            PooledFlame flame = (PooledFlame) flamePool.obtainPoolItem();                      
            // clear modifiers
            flame.unregisterEntityModifier(flame.scaleModifier);  
            // Both modifiers are removed before their reset, so a reused flame never has either
            // one registered twice.
            flame.unregisterEntityModifier(flame.fadeModifier); 
            // reset modifiers
            flame.scaleModifier.reset(flame.flameDuration, 0.0f, 1.0f, 0.0f, 1.0f);
            flame.registerEntityModifier( flame.scaleModifier);
            flame.fadeModifier.reset(flame.flameDuration, 1.0f, 0.0f);
            flame.registerEntityModifier( flame.fadeModifier);

         } catch(Exception e) {}
            // turn off flash
            activity.turnFlashOff();
        } // END IF running
    }

    /**
     * Applies the current colour mode to the swatch and the candle body
     */
    @Override
    public void refresh() {

        // change colour mode
            if (mode == 0) {

                // Tinting with white leaves the textures' own colours.
                colorSwatch.setColor(1,1,1);
                bodySprite.setColor(1,1,1);
            }
            // Every mode gives the swatch and body the same colour, so the swatch previews the
            // body. The checks are separate ifs, and a mode outside 0 to 6 leaves both colours
            // unchanged.
            if (mode == 1) {

                colorSwatch.setColor(
                MainActivity.parseHexColor("ff"),
                MainActivity.parseHexColor("ec"),
                MainActivity.parseHexColor("86"));
                bodySprite.setColor(
                    MainActivity.parseHexColor("ff"),
                    MainActivity.parseHexColor("ec"),
                    MainActivity.parseHexColor("86"));

            }
            if (mode == 2) {

                colorSwatch.setColor(
                    MainActivity.parseHexColor("ff"),
                    MainActivity.parseHexColor("a2"),
                    MainActivity.parseHexColor("f6"));
                bodySprite.setColor(
                    MainActivity.parseHexColor("ff"),
                    MainActivity.parseHexColor("a2"),
                    MainActivity.parseHexColor("f6"));
            }
            if (mode == 3) {
                colorSwatch.setColor(
                    MainActivity.parseHexColor("85"),
                    MainActivity.parseHexColor("ff"),
                    MainActivity.parseHexColor("ff"));
                bodySprite.setColor(
                    MainActivity.parseHexColor("85"),
                    MainActivity.parseHexColor("ff"),
                    MainActivity.parseHexColor("ff"));

            }
            // Unlike the other tinted modes, mode 4 passes float components directly instead of
            // parsed hex pairs.
            if (mode == 4) {
                colorSwatch.setColor(
                    1, 0.5f, 0.5f);
                bodySprite.setColor(
                    1, 0.5f, 0.5f);
            }
            if (mode == 5) {
                colorSwatch.setColor(
                    MainActivity.parseHexColor("a0"),
                    MainActivity.parseHexColor("ff"),
                    MainActivity.parseHexColor("a0"));
                bodySprite.setColor(
                    MainActivity.parseHexColor("a0"),
                    MainActivity.parseHexColor("ff"),
                    MainActivity.parseHexColor("a0"));
            }
            if (mode == 6) {

                colorSwatch.setColor(
                    MainActivity.parseHexColor("91"),
                    MainActivity.parseHexColor("c5"),
                    MainActivity.parseHexColor("ff"));
                bodySprite.setColor(
                    MainActivity.parseHexColor("91"),
                    MainActivity.parseHexColor("c5"),
                    MainActivity.parseHexColor("ff"));
            }
    } // END refresh


    /**
     * Create textures and texture regions for image sprite. 
     * Populates OpenGL graphics with loaded Texture
     */
    @Override
    public void setupScene() {

        // An IOException from creating a texture skips the rest of this block and is only logged.
        // The later regions and flamePool then stay unset.
        try {
            ITexture bodyTexture; 
            ITexture bodyTexture2;

            bodyTexture = new BitmapTexture(
                activity.activityRef.getTextureManager(), new BodyTextureOpener(this));

            bodyTexture2 = new BitmapTexture(
                activity.activityRef.getTextureManager(), 
                new Body2TextureOpener(this));

            // load() hands each texture to the texture manager; the regions are extracted
            // afterwards from the same textures.
            bodyTexture.load();
            bodyTexture2.load();

            // create texture regions from the loaded asset textures
            bodyRegion  = TextureRegionFactory.extractFromTexture(bodyTexture);
            // body2.png backs the cap and reflection; the flame sprite uses the activity's flameRegion instead.
            bodyAltRegion  = TextureRegionFactory.extractFromTexture(bodyTexture2);
   
            // FlamePool throws IllegalArgumentException when smokeRegion is null, and the catch
            // below handles only IOException. Flames are attached to the scene only as the pool
            // allocates them.
            flamePool = new FlamePool(this, activity.smokeRegion); 

        } catch (final IOException e) {
            Debug.e(e);
        }
 
    } // END setUpScene

} // END SceneClass
