/*
 * Candle scene with a body, a highlight and a flame stacked by z index, plus a colour button at
 * bottom left. A tap anywhere else toggles the flame through show and hide, with running as the
 * lit flag. After the flame grows in, FlickerScaleModifier sets scaleFinished and
 * FlickerUpdateHandler starts jittering and leaning it. refresh tints from mode, and setupScene
 * loads the textures and flamePool that hide needs.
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

public final class CandleScene2 extends MenuScene {

	/**
	 * Source of put-out sprites for hide; stays null until setupScene runs.
	 */
	CandleItemPool flamePool;
	
	public CandleScene2(final MainActivity pActivity) 
	{
		super(pActivity);
		
		 // Display size of the body is 350 wide by 472.5 high (350 × 1.35). Against the 758 by
		 // 1024 source image, both scales come to about 0.46.
		 width = 350;
		 height = width * 1.35f;
		 widthScale = (width / 758f);
		 heightScale = (height / 1024f);
		 
		 // Timing read by FlickerUpdateHandler: the scale jitters at most every 50 ms, and the
		 // lean updates every 20 ms within ±40 degrees.
		 flickerIntervalMs = 50;
		 lastFlickerTime = 0;
		 
		 baseScale = 1.0f;
		 
		 lastRotateTime = 0;
		 rotateIntervalMs = 20;
		 targetRotation = 0;
		 maxRotation = 40f;
		 
		 scaleFinished = false;
		 
		 this.setTouchAreaBindingOnActionDownEnabled(true);
		 
		 // The body is centred horizontally and rests on the bottom edge: x = sceneWidth/2 - 175,
		 // y = sceneHeight - 472.5.
		 bodySprite = new CandleBodySprite(this, MainActivity.sceneWidth / 2 - width / 2, MainActivity.sceneHeight - height,  width, height,  bodyRegion,  activity.vertexBufferManager, pActivity);
		 attachChild(bodySprite);
		 bodySprite.setZIndex(1);
		 
		 highlightSprite = new CandleHighlightSprite (this, bodySprite.getX(), bodySprite.getY(), width, height,  highlightRegion, activity.vertexBufferManager, pActivity);
		 attachChild(highlightSprite);
		 highlightSprite.setZIndex(2);
		 
		 // The flame sits 117 px in from the body's left and 250 px above its top; being 320 high,
		 // its lower 70 px overlaps the body.
		 flameSprite = new CandleFlameSprite(this, bodySprite.getX() + 117, bodySprite.getY() - 250, 100,320,   activity.flameRegion, activity.vertexBufferManager, pActivity);
		 attachChild(flameSprite);
		 flameSprite.setZIndex(4);
		 
		 flameSprite.setScaleCenter(flameSprite.getWidth() / 2, flameSprite.getHeight());
		 // The lean pivots at 90% of the height (288 px), near the wick, while the scale grows
		 // from the bottom middle.
		 flameSprite.setRotationCenter(flameSprite.getWidth() / 2, 9*flameSprite.getHeight()/10);
		 
		 flameSprite.setVisible(false);
		
		 // The button starts with activity.currentColor; refresh at the end replaces it whenever
		 // mode is 0 to 6.
		 toggleSprite = new ColorToggleSprite(this, 3, MainActivity.sceneHeight - 55 - 50f , 50, 50, bodyRegion, activity.vertexBufferManager, pActivity);
         toggleSprite.setColor(activity.currentColor);
         attachChild(toggleSprite);
         registerTouchArea(toggleSprite);
         
         // Drawn in the same 50 by 50 spot as the button but not registered as a touch area, so
         // taps there reach only the button.
         swatchSprite = new ColorSwatchSprite2(this, 3, MainActivity.sceneHeight - 55 - 50f, 50, 50, highlightRegion, activity.vertexBufferManager, pActivity);
         attachChild(swatchSprite);
         
         rotationModifier = new RotationModifier(0,0,0);
         scaleModifier = new FlickerScaleModifier(this, 0,0,0,0,0,pActivity);
         
         registerUpdateHandler(new FlickerUpdateHandler(this, pActivity));         

 		 this.setOnSceneTouchListener(new SceneTouchToggleListener(this, pActivity));
         // Needed after the setZIndex calls, which do not reorder children on their own.
         this.sortChildren();

         refresh();
	}
	
	private ITextureRegion bodyRegion;
	private ITextureRegion highlightRegion;
	long flickerIntervalMs;
	long lastFlickerTime;
	float baseScale;
	private Sprite bodySprite, highlightSprite;
	Sprite flameSprite;
	private Sprite toggleSprite, swatchSprite;
	RotationModifier rotationModifier;
	private ScaleModifier scaleModifier;
	long lastRotateTime;
	long rotateIntervalMs;
	float targetRotation;
	float maxRotation;
	boolean scaleFinished;
	
	private float height;
	private float width = 350;
	private float widthScale;
	private float heightScale;
	private float modifierDuration = 0.2f;
	
	@Override
	public final void show() { 
		try
		{
			running = true;
			// The shared modifier is unregistered before reset so it is never registered twice; it
			// then scales 0 to 1 on both axes over 0.2 s.
			flameSprite.unregisterEntityModifier(scaleModifier);
			scaleModifier.reset(modifierDuration, 0, 1, 0, 1);
			flameSprite.registerEntityModifier(scaleModifier);		
			flameSprite.setVisible(true);
		}
		catch (final Exception e) { }
		if (activity.hasFlash) { if (activity.flashEnabled) { activity.turnFlashOn(); } }
	}

	/**
	 * Does nothing unless the flame is lit. It hides the flame and plays the put-out animation on
	 * a pooled sprite. Scale grows from 0 to 1 while alpha goes from 1 to 0 over baseScale seconds,
	 * which is 1.0, as in the other candle scenes. The scale modifier's finish hands the sprite
	 * back to the pool. The flash is turned off even if the animation throws.
	 */
	@Override
	public final void hide() { 
		if (running )
		{
			try
			{
				running = false;
				flameSprite.setVisible(false);
				flameSprite.unregisterEntityModifier(scaleModifier);
				
				// Play the extinguish animation on a pooled sprite
				CandleItemSprite flame = (CandleItemSprite) flamePool.obtainPoolItem();
				// A reused sprite may still hold these modifiers from its last use, so they are
				// removed before being reset.
				flame.unregisterEntityModifier(flame.scaleModifier);
				flame.unregisterEntityModifier(flame.alphaModifier);
				flame.scaleModifier.reset(flame.baseScale, 0, 1, 0, 1);
				flame.registerEntityModifier(flame.scaleModifier);
				flame.alphaModifier.reset(flame.baseScale,1,0);
				flame.registerEntityModifier(flame.alphaModifier);
				
			}
			catch (final Exception e) { }
			activity.turnFlashOff();
		}
	}

	@Override
	public final void refresh() {

		// Each mode sets the same tint on the button and the body; mode 0 is white and mode 4 is
		// 1, 0.5, 0.5. Any other mode leaves both unchanged.
		if (mode == 0) { toggleSprite.setColor(1,1,1); bodySprite.setColor(1,1,1); }
		if (mode == 1) { toggleSprite.setColor(MainActivity.parseHexColor("ff"), MainActivity.parseHexColor("ec"), MainActivity.parseHexColor("86")); bodySprite.setColor( MainActivity.parseHexColor("ff"), MainActivity.parseHexColor("ec"), MainActivity.parseHexColor("86")); }
		if (mode == 2) { toggleSprite.setColor(MainActivity.parseHexColor("ff"), MainActivity.parseHexColor("a2"), MainActivity.parseHexColor("f6")); bodySprite.setColor( MainActivity.parseHexColor("ff"), MainActivity.parseHexColor("a2"), MainActivity.parseHexColor("f6")); }
		if (mode == 3) { toggleSprite.setColor(MainActivity.parseHexColor("85"), MainActivity.parseHexColor("ff"), MainActivity.parseHexColor("ff")); bodySprite.setColor( MainActivity.parseHexColor("85"), MainActivity.parseHexColor("ff"), MainActivity.parseHexColor("ff")); }
		if (mode == 4) { toggleSprite.setColor(1,0.5f,0.5f); bodySprite.setColor(1,0.5f,0.5f); }		
		if (mode == 5) { toggleSprite.setColor(MainActivity.parseHexColor("a0"), MainActivity.parseHexColor("ff"), MainActivity.parseHexColor("a0")); bodySprite.setColor( MainActivity.parseHexColor("a0"), MainActivity.parseHexColor("ff"), MainActivity.parseHexColor("a0")); }
		if (mode == 6) { toggleSprite.setColor(MainActivity.parseHexColor("91"), MainActivity.parseHexColor("c5"), MainActivity.parseHexColor("ff")); bodySprite.setColor( MainActivity.parseHexColor("91"), MainActivity.parseHexColor("c5"), MainActivity.parseHexColor("ff")); }
	}

	@Override
	public final void setupScene() {
		
		// If either image fails to open, the IOException is logged and the regions and flamePool
		// are left unset.
		try {
			// Each texture reads its image through its opener: body.png and body2.png under
			// candle_2.
			ITexture bodyTexture = new BitmapTexture(activity.activityRef.getTextureManager(), new BodyTextureOpener2(this));
			ITexture lightTexture = new BitmapTexture(activity.activityRef.getTextureManager(), new HighlightTextureOpener(this));

			bodyTexture.load();
			lightTexture.load();
			
			bodyRegion = TextureRegionFactory.extractFromTexture(bodyTexture);
			highlightRegion = TextureRegionFactory.extractFromTexture(lightTexture);

			flamePool = new CandleItemPool(this, activity.smokeRegion);
			
		} catch (final IOException e) { Debug.e(e); } 

	}
}
