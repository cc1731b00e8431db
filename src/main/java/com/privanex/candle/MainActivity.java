/*
 * Runs the candle app as one AndEngine activity with a fixed 480 by 800 portrait camera, loading a
 * loading image first and the rest of the art and font later in loadTextures. Screens are switched
 * by the string in activeSceneName, which showCurrentScene sets and onBackPressed reads. Ads come
 * from AdMob, Unity Ads and AppBrain: each AdMob request is built from consentMode, which is
 * stored in SharedPreferences, and Unity and AppBrain are skipped at mode 3. The accelerometer
 * feeds sensorTilt. The flash uses Camera2 torch mode on API 24 and up, and below API 23 an old
 * Camera opened in onResume and released in onPause.
 */
package com.privanex.candle;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.hardware.Camera;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.appbrain.AppBrain;
import com.appbrain.InterstitialBuilder;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.unity3d.ads.metadata.MetaData;
import com.unity3d.services.banners.UnityBanners;
import com.unity3d.services.banners.view.BannerPosition;
import com.unity3d.services.monetization.UnityMonetization;
import com.unity3d.services.monetization.placementcontent.ads.ShowAdPlacementContent;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Random;

import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.font.IFont;
import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.andengine.opengl.texture.atlas.buildable.builder.BlackPawnTextureAtlasBuilder;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder;
import org.andengine.opengl.texture.bitmap.BitmapTexture;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.texture.region.TextureRegionFactory;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.ui.IGameInterface;
import org.andengine.ui.activity.BaseGameActivity;
import org.andengine.util.color.Color;
import org.andengine.util.debug.Debug;
import org.andengine.util.modifier.ease.EaseBackOut;
import org.andengine.util.modifier.ease.EaseCubicOut;
import org.andengine.util.modifier.ease.IEaseFunction;

/**
 * Implements SensorEventListener so the accelerometer callbacks below land on the activity itself;
 * registerSensor registers it, onPause unregisters it and onResume registers it again.
 */
public class MainActivity extends BaseGameActivity implements SensorEventListener {

	/**
	 * Logical scene size in pixels; the camera built in onCreateEngineOptions spans exactly this
	 * area, so scene coordinates run 0 to 480 across and 0 to 800 down.
	 */
	static int sceneWidth = 480;
	static int sceneHeight = 800;

	org.andengine.engine.camera.Camera gameCamera;

	private EngineOptions engineOptions;
	BaseGameActivity activityRef;
	AdView bannerAdView;
	private MainScene mainScene;
	StartScene startScene;
	ConsentScene consentScene;
	/**
	 * Sizes the scenes array that initControllers fills at indexes 0 to 3; a larger value leaves
	 * null slots, and a smaller one makes those assignments throw.
	 */
	int sceneCount = 4;// scene number 0,1,2....
	MenuScene[] scenes;
	/**
	 * Index into scenes for the scene in play; onPause, onBackPressed and showCurrentScene all
	 * read scenes[currentSceneIndex], so it has to stay below sceneCount.
	 */
	int currentSceneIndex = 0;
	FrameLayout adContainer; //for ads creation
	private SharedPreferences preferences; //for save settings
	Random random = new Random();
	private boolean soundEnabled = true;
	int alertShownCount = 0;
	boolean feedbackShown=false;
	private InterstitialAd interstitialAd; //admob ads
	private String interstitialAdUnitId = "YOUR_INTERSTITIAL_AD_UNIT_ID";// id for Admob 
	/**
	 * checkAdInterval increments this before its test, so starting at 1 it is already 2 on the
	 * first call and the count part of the test passes from then on.
	 */
	int interstitialCheckCount = 1;
	boolean adPending = false;
	/**
	 * Set in onPause and cleared in onResume; showInterstitialAd shows nothing while it is true.
	 */
	private boolean isPaused = false;
	private String startSceneName = "startScene"; //scene name
	private String gameSceneName = "gameScene"; //scene name
	private String optionsSceneName = "optionsScene"; //scene name
	private IEaseFunction backOutEase = EaseBackOut.getInstance();
	IEaseFunction cubicOutEase = EaseCubicOut.getInstance();
	String otherAppPackage = "com.example.illusion";//Other app name
	private String mainMenuSceneName = "mainMenuScene";
	private String levelSceneName = "levelScene";
	private String resultSceneName = "resultScene";
	private String loadingSceneName = "loadingScene";
	private String promoSceneName = "promoScene";
	String activeSceneName = loadingSceneName; //scene used by onBackPressed() 
	private String appFolderName = "candle";
	private AdRequest interstitialAdRequest;
	private AdRequest bannerAdRequest;
	private String bannerAdUnitId = "YOUR_BANNER_AD_UNIT_ID";	
	float screenDpi=160;
	
	//Textures
	
	public ITextureRegion flameRegion;
	public ITextureRegion smokeRegion;
	public ITextureRegion bannerRegion;
	ITiledTextureRegion animatedTiledRegion;
	VertexBufferObjectManager vertexBufferManager;
	private BuildableBitmapTextureAtlas buildableAtlas;
	private ITextureRegion animatedWeaponsRegion;
	
	
	FirebaseAnalytics firebaseAnalytics;
	FirebaseRemoteConfig remoteConfig;
	private boolean startupDone = true;
	/**
	 * checkAdInterval subtracts this from the current time; while it is 0 the difference is far
	 * above adIntervalMs, so the time part of the check passes.
	 */
	long lastAdTime = 0; //for time pass controls
	long adIntervalMs = 15000;//for time pass controls
	/**
	 * Each channel is a two-digit hex string scaled to 0 to 1 by parseHexColor, so "ff" gives 1.0
	 * and "00" gives 0.
	 */
	private Color colorRed = new Color(parseHexColor("ff"), parseHexColor("00"), parseHexColor("00"));
	private Color colorGreen = new Color(parseHexColor("00"), parseHexColor("ff"), parseHexColor("00"));
	private Color colorBlue = new Color(parseHexColor("00"), parseHexColor("00"), parseHexColor("ff"));
	private Color colorOrange = new Color(parseHexColor("ff"), parseHexColor("60"), parseHexColor("00"));
	private Color colorCyan = new Color(parseHexColor("00"), parseHexColor("f0"), parseHexColor("ff"));
	private Color colorMagenta = new Color(parseHexColor("ff"), parseHexColor("00"), parseHexColor("ea"));
	private Color colorAmber = new Color(parseHexColor("ff"), parseHexColor("9c"), parseHexColor("00"));

	Vibrator vibrator;
	Color currentColor = colorRed;

	Camera flashCamera;
	/**
	 * Fetched in onResume after the old camera opens; below API 23 turnFlashOn and turnFlashOff
	 * change and reapply these, and they do nothing while it is null.
	 */
	Camera.Parameters cameraParameters;
	
	
	public ITextureRegion loadingRegion;
	public ITextureRegion regionH;
	public ITextureRegion regionI;
	public ITextureRegion regionJ;
	public ITextureRegion regionK;
	public ITextureRegion regionL;
	public ITextureRegion regionM;
	public ITextureRegion sirenRegion;
	public ITextureRegion magicWandRegion;
	public ITextureRegion regionP;
	public ITextureRegion closeRegion;
	public ITextureRegion tiltRegion;
	public ITextureRegion regionS;
	public ITextureRegion regionT;
	public ITextureRegion regionU;
	public ITextureRegion regionV;

	boolean vibrationEnabled = true;
	private String loadingInGameSceneName = "loadingInGameScene";
	boolean hasFlash = false; //whether the camera flash is available
	boolean flashEnabled = true;
	public ITextureRegion regionW;
	public ITextureRegion regionX;
	public ITextureRegion backgroundRegion;
	public ITextureRegion flashRegion;
	private SensorManager sensorManager;
	private Sensor accelerometer;
	private boolean sensorInitialized;
	/**
	 * Accelerometer x reading multiplied by 9 in onSensorChanged; it stays 0 until the second
	 * sensor event.
	 */
	float sensorTilt = 0;
	IFont font;
	String currentSceneName = gameSceneName; //scene shown when returning from an ad

	PauseScene pauseScene;
	InterstitialController interstitialController;
	/**
	 * Stored consent choice. 0 means no choice yet and no AdMob request is sent. 1 sends a plain
	 * request, 2 adds the npa and rdp extras, and 3 also tags the user as under age. Unity and
	 * AppBrain ads are not shown at 3.
	 */
	int consentMode = 0; //or 1 2 3
	boolean interstitialShown = false;
	boolean videoShown = false;
	View overlayView;
	AdBannerManager adBannerManager;
	private String homeAdsSceneName = "homeAdsScene";
	private String continueSceneName = "continueScene"; 
	private String alertDialogSceneName = "alertDialogScene";
	private String unityGameId = "YOUR_UNITY_GAME_ID"; //UnityGameID from Unity dashboard
	boolean isUnityReady = false; //check Unity ready state
	boolean bannerPending = false; //banner requested before Unity was ready
	/**
	 * Set by initUnityAds just before UnityMonetization.initialize, so true means initialization
	 * was started, not that it finished.
	 */
	private boolean isGdprConsentSet = false; //check for Unity init
	String maxAdContentRating= "G";
	boolean isAppBrainReady = false;
	private boolean isInitialized = false;
	boolean loadWithoutConsent = true;
	boolean showHomeAds = false;
	boolean isAdsLoaded = false;

	OptionsScene optionsScene;
	private InterstitialBuilder appBrainAd;
	ITextureRegion atlasRegion;
	ShowAdPlacementContent unityVideoAd; //Unity controls init
	protected ArrayList loadedScenes = new ArrayList();
	int adCounter = 0;
	
	
	
	
	@Override
	public EngineOptions onCreateEngineOptions() {

		// Kept so the dialog code can use the activity as the dialog's window context.
		activityRef = this;

		// The camera covers the whole logical scene from the origin.
		gameCamera = new org.andengine.engine.camera.Camera(0, 0, sceneWidth, sceneHeight);
		ScreenOrientation screenOrientation = ScreenOrientation.PORTRAIT_FIXED;
		DisplayMetrics displayMetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
		// Width over height of the physical display, e.g. 1080 by 1920 gives 0.5625. The policy
		// then fills the display, and the 480 by 800 camera, ratio 0.6, is scaled to it,
		// stretching when the two ratios differ.
		float ratio =   (float)displayMetrics.widthPixels / displayMetrics.heightPixels;
		RatioResolutionPolicy resolution = new RatioResolutionPolicy(ratio);
		engineOptions = new EngineOptions(true, screenOrientation, resolution, gameCamera);//Camera

		//set audio stuff
		engineOptions.getAudioOptions().setNeedsMusic(true);
		engineOptions.getAudioOptions().setNeedsSound(true);

		// check flash via package manager
		hasFlash = getApplicationContext().getPackageManager().hasSystemFeature("android.hardware.camera.flash"); 

		return engineOptions;
	}

	@Override
	public void onCreateResources(IGameInterface.OnCreateResourcesCallback pOnCreateResourcesCallback) {

		vertexBufferManager = getVertexBufferObjectManager();

		// load textures
		try{
			// Only the loading image is loaded here; the rest of the art is loaded by
			// loadTextures.
			ITexture loadingTexture = new BitmapTexture(this.getTextureManager(),new LoadingTextureOpener(this));
			loadingTexture.load();
			this.loadingRegion = TextureRegionFactory.extractFromTexture(loadingTexture);
		}catch (IOException e)
		{
			// A failed load is only logged and loadingRegion stays null. The callback below is still
			// reached, since the engine waits for it.
			Debug.e(e);
		}

		pOnCreateResourcesCallback.onCreateResourcesFinished();
	}

	@Override
	public void onCreateScene(IGameInterface.OnCreateSceneCallback pOnCreateSceneCallback) {
		// The first scene the engine shows; onPopulateScene and startBackgroundTasks call its
		// startLoading.
		mainScene = new MainScene(this);
		pOnCreateSceneCallback.onCreateSceneFinished(this.mainScene);
	}

	@Override
	public void onPopulateScene(Scene pScene, IGameInterface.OnPopulateSceneCallback pOnPopulateSceneCallback) {

		// Preferences are read first because consentMode decides both the delay and whether the
		// loading animation starts.
		preferences = getPreferences(MODE_PRIVATE);
		consentMode = preferences.getInt("consentMode", 0);

		// Started on every launch, whatever consentMode holds.
		ConsentSaveThread threadSave = new ConsentSaveThread(this); 
		threadSave.start();
		
		float tDelay=1.0f;
		
		// Example: a first launch with mode 0 waits 1 second without the loading animation before
		// TimerCallback runs, while a launch with a stored choice starts the animation and waits 3
		// seconds.
		if(consentMode == 0){
			tDelay=1.0f;
		}else{
			mainScene.startLoading();
			tDelay=3.0f;
		}
		// The handler fires once after tDelay seconds on the engine's update thread and hands
		// control to TimerCallback.
		mEngine.registerUpdateHandler(new TimerHandler(tDelay, new TimerCallback(this)));
		

		pOnPopulateSceneCallback.onPopulateSceneFinished();
	}


	/**
	 * Creates, loads and wraps every remaining texture as a full-size region, then loads the font.
	 * An IOException at any step jumps to the catch, so every region assigned after the failing
	 * step stays null and the font is not loaded. The animated atlas after the catch is built in
	 * either case.
	 */
	public final void loadTextures() {

		try{

			ITexture texture1 = new BitmapTexture(this.getTextureManager(), new TextureSourceAo(this));
			ITexture textureAx = new BitmapTexture(this.getTextureManager(),new TextureSourceAx(this));
			ITexture textureAy = new BitmapTexture(this.getTextureManager(),new TextureSourceAy(this));
			ITexture textureAz = new BitmapTexture(this.getTextureManager(),new TextureSourceAz(this));
			ITexture textureBa = new BitmapTexture(this.getTextureManager(),new TextureSourceBa(this));
			ITexture textureBb = new BitmapTexture(this.getTextureManager(),new TextureSourceBb(this));

			ITexture sirenTexture = new BitmapTexture(this.getTextureManager(),new SirenTextureOpener(this));
			ITexture magicWandTexture = new BitmapTexture(this.getTextureManager(),new MagicWandTextureOpener(this));
		

			ITexture texture3 = new BitmapTexture(this.getTextureManager(),new TextureSourceE(this));
			ITexture closeTexture = new BitmapTexture(this.getTextureManager(),new CloseTextureOpener(this));
			ITexture tiltTexture = new BitmapTexture(this.getTextureManager(),new TiltTextureOpener(this));
			ITexture texture6 = new BitmapTexture(this.getTextureManager(),new TextureSourceH(this));
			ITexture texture7 = new BitmapTexture(this.getTextureManager(),new TextureSourceI(this));
			ITexture texture8 = new BitmapTexture(this.getTextureManager(),new TextureSourceJ(this));
			ITexture texture9 = new BitmapTexture(this.getTextureManager(),new TextureSourceK(this));
			ITexture texture10 = new BitmapTexture(this.getTextureManager(),new TextureSourceL(this));
			ITexture texture11 = new BitmapTexture(this.getTextureManager(),new TextureSourceO(this));
			ITexture backgroundTexture = new BitmapTexture(this.getTextureManager(),new BackgroundTextureOpener(this));
			ITexture flashTexture = new BitmapTexture(this.getTextureManager(),new FlashTextureOpener(this));
			ITexture flameTexture = new BitmapTexture(this.getTextureManager(),new FlameTextureOpener(this));
			ITexture smokeTexture = new BitmapTexture(this.getTextureManager(),new SmokeTextureOpener(this));
			ITexture bannerTexture = new BitmapTexture(this.getTextureManager(),new BannerTextureOpener(this));
			ITexture texture17 = new BitmapTexture(this.getTextureManager(),new TextureSourceU(this));

			texture1.load();
			textureAx.load();
			textureAy.load();
			textureAz.load();
			textureBa.load();
			texture17.load();
			textureBb.load();

			sirenTexture.load();
			
			magicWandTexture.load();			
			texture3.load();
			closeTexture.load();
			tiltTexture.load();
			texture6.load();
			texture7.load();
			texture8.load();
			texture9.load();
			texture10.load();
			texture11.load();
			backgroundTexture.load();
			flashTexture.load();
			flameTexture.load();
			smokeTexture.load();
			bannerTexture.load();
			texture17.load();

			regionH = TextureRegionFactory.extractFromTexture(texture1);	
			regionI = TextureRegionFactory.extractFromTexture(textureAx);
			regionJ = TextureRegionFactory.extractFromTexture(textureAy);
			regionK = TextureRegionFactory.extractFromTexture(textureAz);
			regionL = TextureRegionFactory.extractFromTexture(textureBa);
			atlasRegion = TextureRegionFactory.extractFromTexture(texture17);
			regionM =  TextureRegionFactory.extractFromTexture(textureBb);
			sirenRegion =  TextureRegionFactory.extractFromTexture(sirenTexture);
			magicWandRegion =  TextureRegionFactory.extractFromTexture(magicWandTexture);
			regionP =  TextureRegionFactory.extractFromTexture(texture3);			
			closeRegion = TextureRegionFactory.extractFromTexture(closeTexture);
			tiltRegion = TextureRegionFactory.extractFromTexture(tiltTexture);
			regionS = TextureRegionFactory.extractFromTexture(texture6);
			regionT = TextureRegionFactory.extractFromTexture(texture7);
			regionU = TextureRegionFactory.extractFromTexture(texture8);
			regionV = TextureRegionFactory.extractFromTexture(texture9);
			regionW = TextureRegionFactory.extractFromTexture(texture10);
			regionX = TextureRegionFactory.extractFromTexture(texture11);
			backgroundRegion = TextureRegionFactory.extractFromTexture(backgroundTexture);
			flashRegion = TextureRegionFactory.extractFromTexture(flashTexture);
			flameRegion = TextureRegionFactory.extractFromTexture(flameTexture);
			smokeRegion = TextureRegionFactory.extractFromTexture(smokeTexture);
			bannerRegion = TextureRegionFactory.extractFromTexture(bannerTexture);	
 			this.atlasRegion = TextureRegionFactory.extractFromTexture(texture17);	

			// A 1024 by 1024 atlas holds the glyphs of a 100-pixel, antialiased, white font read
			// from the assets, with bilinear filtering and premultiplied alpha.
			BitmapTextureAtlas fontTexture = new BitmapTextureAtlas(this.getTextureManager(),1024,1024,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
			font=FontFactory.createFromAsset(this.getFontManager(),fontTexture, this.getAssets(),"gfx/IMPACT.TTF",100f ,true, 0xffffffff); 

		font.load();
		}catch (IOException e)
		{
			Debug.e(e);
		}

		// A separate buildable atlas for the animated sheet; the builder packs sources with no
		// border spacing, 1 pixel between sources and no padding.
		this.buildableAtlas = new BuildableBitmapTextureAtlas(this.getTextureManager(), 1024, 1024, TextureOptions.DEFAULT);
		this.animatedWeaponsRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.buildableAtlas, this.getAssets(), "gfx/animatedweapons.png");

		try {
			this.buildableAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0,1, 0));
			this.buildableAtlas.load();
			// Splits the image into a 2 by 2 grid, giving four tiles.
			this.animatedTiledRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.buildableAtlas, this.getAssets(), "gfx/animatedweapons.png",2, 2);
		} catch (ITextureAtlasBuilder.TextureAtlasBuilderException e) {
			// A failed build is only logged, which leaves animatedTiledRegion unset.
			Debug.e(e);
		}

	}
	
	/**
	 * Creates the screens and ad helpers. onPause, onBackPressed and showCurrentScene read scenes,
	 * pauseScene, optionsScene and startScene, so those paths rely on this having run; before it,
	 * the null reads in onPause and onBackPressed are caught.
	 */
	public final void initControllers(){
		
		startScene=new StartScene(this);
		consentScene=new ConsentScene(this);
		interstitialController=new InterstitialController(this);

		pauseScene=new PauseScene(this);
		
		optionsScene=new OptionsScene(this);  	
  	
		// Indexes 0 to 3 hold the four candle scenes, and currentSceneIndex picks among them.
		scenes = new MenuScene[sceneCount];
	
		scenes[0] = new CandleScene(this); 
		scenes[1] = new CandleScene2(this); 
  		scenes[2] = new CandleScene3(this); 
  		scenes[3] = new CandleScene4(this); 
  		
  		// preload the interstitial once an ad network is ready
  		if (isGdprConsentSet == true){
  			if(interstitialController != null){
  	  			if(!interstitialController.isLoaded && !interstitialController.isLoading()){
  	  				interstitialController.load();
  	  			}
  	  		}
  		}else if(isAppBrainReady == true){
  			if(interstitialController != null){
  	  			if(!interstitialController.isLoaded && !interstitialController.isLoading()){
  	  				interstitialController.load();
  	  			}
  	  		}
  		}
        
        adBannerManager = new AdBannerManager(this); 
      
        // The banner manager is always created, but its banner starts only when showHomeAds is
        // true.
        if(showHomeAds){
        	adBannerManager.startBanner();
        }
 
	}
	
	
	
	/**
	 * Writes every persisted setting in one synchronous commit. The keys have to match
	 * loadPreferences exactly, including "alertShowen", or the stored values are not read back.
	 */
	final void savePreferences(){
		//save preferences
				preferences = getPreferences(MODE_PRIVATE);
				
				SharedPreferences.Editor ed = preferences.edit();
				ed.putBoolean("feedbackShown", feedbackShown);
				ed.putBoolean("soundEnabled", soundEnabled); 
				ed.putInt("alertShowen", alertShownCount); 
				ed.putBoolean("vibrationEnabled", vibrationEnabled); 
				ed.putBoolean("flashEnabled", flashEnabled); 
				ed.putInt("consentMode", consentMode);
				ed.commit();
	}
	
	/**
	 * On a first run the defaults apply: sound, vibration and flash on, the alert counter 0,
	 * feedbackShown false and consentMode 0.
	 */
	final void loadPreferences(){
		//load preferences
		preferences = getPreferences(MODE_PRIVATE);
		
		alertShownCount = preferences.getInt("alertShowen", 0);
		feedbackShown=preferences.getBoolean("feedbackShown", false);
		soundEnabled=preferences.getBoolean("soundEnabled", true);
		vibrationEnabled=preferences.getBoolean("vibrationEnabled", true);
		flashEnabled=preferences.getBoolean("flashEnabled", true);
		consentMode=preferences.getInt("consentMode", 0);		
	}
	
	
	
	
/**
 * Tries ad sources in a fixed order and shows at most one: a loaded AdMob interstitial, then a
 * ready Unity video, then interstitialController, then AppBrain. Once the Unity branch is entered,
 * the later sources are not tried, even if the API level or the placement type stops the show. Any
 * exception is swallowed, so a failed show leaves the app where it was.
 */
public final void showInterstitialAd() {
	//showing ad here

	try{
		
		if(!isPaused){
			
			// AdMob interstitial first
			if (interstitialAd!=null && interstitialAd.isLoaded()){
				interstitialAd.show();
				adPending=false; // ads load OK
				return;
			}
			
			// then Unity video
			if (UnityMonetization.getPlacementContent("video") != null && UnityMonetization.isReady("video") && unityVideoAd!= null && consentMode < 3){

				// Unity video is only used on API 19 and up, the same level initUnityAds requires.
				if(Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT){
					return;
				}

				if(UnityMonetization.isReady("video") && unityVideoAd.getType().equalsIgnoreCase("SHOW_AD")){
					unityVideoAd.show(MainActivity.this, new UnityVideoListener(this));
				}

			}else{

				if(interstitialController != null && interstitialController.isLoaded){
					interstitialController.show(); 
					return;
				}

				// AppBrain is skipped at consent mode 3; after it shows, the controller preload
				// restarts so the next call has another source ready.
				if (appBrainAd != null && consentMode < 3){

					appBrainAd.show(this);

					// recreate
					if(interstitialController != null){
						if(!interstitialController.isLoaded && !interstitialController.isLoading()){
							interstitialController.load();
						}
					}
				}
			}
						
		} // !isPaused
	}catch (Exception e){
	
	}

	
}



/**
 * Creates a fresh AdMob interstitial on each call, replacing the old one. With consentMode 0 no
 * request is made here, so isLoaded stays false and showInterstitialAd moves on to the other
 * sources.
 */
public final void loadInterstitialAd() {

    interstitialAd=new InterstitialAd(this);
	interstitialAd.setAdUnitId(interstitialAdUnitId); 
	
	if(consentMode > 0){
		buildInterstitialRequest();        	
	}
	
	interstitialAd.setAdListener( new InterstitialAdListener(this));
	
}

/**
 * Builds the AdMob interstitial request from consentMode and loads it; the max_ad_content_rating
 * extra, maxAdContentRating "G", is sent in every mode.
 */
public final void buildInterstitialRequest(){
	
	Bundle extras = new Bundle();
	  extras.putString("max_ad_content_rating", maxAdContentRating);//maxAdRating
	
	// Mode 1 sends only the rating. Mode 2 adds npa "1" and rdp 1, asking for non-personalized ads
	// with restricted data processing. Mode 3 also sets tag_for_under_age_of_consent. Any other
	// value keeps the previous request, and nothing loads while there is none.
	switch(consentMode){
	
	case 1:
	interstitialAdRequest=new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
	break;
	
	case 2:
		extras.putString("npa", "1");
		extras.putInt("rdp", 1);
	interstitialAdRequest=new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
	break;
	
	case 3:
		extras.putString("npa", "1");
		extras.putInt("rdp", 1);
		extras.putBoolean("tag_for_under_age_of_consent", true);
	interstitialAdRequest=new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
	break;
	
	
	} // switch (consentMode)
	
	
	if (interstitialAd!=null &&  interstitialAdRequest!=null){
		interstitialAd.loadAd(interstitialAdRequest);
	}
	
}


/**
 * AppBrain needs API 10 or higher. On lower levels, or after an exception, appBrainAd stays null
 * and showInterstitialAd skips AppBrain.
 */
public final void initAppBrain(){
	try{
		if(Build.VERSION.SDK_INT >=  Build.VERSION_CODES.GINGERBREAD_MR1){
		AppBrain.init(this); //do first init
		
		appBrainAd=InterstitialBuilder.create();
		
        appBrainAd.setListener(new AppBrainListener(this)); // all appbrain event listener
		
		}
		}catch (Exception e){
			
		}
}


	/**
	 * Starts Unity Ads only on API 19 and up and only for consentMode 1 or 2; modes 0 and 3 leave
	 * Unity uninitialized and isGdprConsentSet false.
	 */
	public final void initUnityAds(){
		//check API and init UnityAds Video Ad

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){

			try{
				if(consentMode > 0 && consentMode < 3){

					// Set before initialize so initUnityBanner can tell an init in progress from
					// one that never started.
					isGdprConsentSet = true;
					
					//two meta data objects, one for gdpr, second for privacy
					MetaData metaData = new MetaData(this);
					MetaData metaData2 = new MetaData(this);
					
					// Mode 1 passes true to both the gdpr and privacy consent keys, and mode 2
					// passes false; both objects are committed before initialize runs.
					if (consentMode==1){
						metaData.set("gdpr.consent", true);
						metaData2.set("privacy.consent", true);
					}else if(consentMode==2){
						metaData.set("gdpr.consent", false);
						metaData2.set("privacy.consent", false);
					}
					
					metaData.commit();
					metaData2.commit();
					
					// The last argument false turns Unity test mode off; UnityInitListener
					// receives the initialization callbacks.
					UnityMonetization.initialize(this, unityGameId, new UnityInitListener(this), false);

					
				}
			}catch (Exception e) {

				logDebug(" Init exception " + e.toString());

			}
		
        }
		
	} // init unityAds

	

	/**
	 * Decides whether an ad may show. With adIntervalMs 15000, a call 20 seconds after lastAdTime
	 * starts AdTimerThread with the current time; a call 10 seconds after it just puts the current
	 * scene back.
	 */
	final void checkAdInterval() {

              long adTime = System.currentTimeMillis();

              long timePass = adTime - lastAdTime;

	              interstitialCheckCount++;
	              
                // Check if the interval has passed
                if (interstitialCheckCount > 1 && timePass >= adIntervalMs) {

                    //do show ad with interval and limit control
                    AdTimerThread adThread = new AdTimerThread(this,adTime); 
                    adThread.start();
              
           		}else{

           			showCurrentScene();
           			
           		}
           		
      
	}

	

	/**
	 * Puts back the scene named by currentSceneName: the game scene at currentSceneIndex, the
	 * options scene, or the start scene for any other name. It keeps activeSceneName in step so
	 * onBackPressed reacts to the right scene, and does nothing before the engine exists.
	 */
	public final void showCurrentScene(){
		
		if(mEngine!=null){

			if(currentSceneName.equals(gameSceneName)){
				mEngine.setScene(scenes[currentSceneIndex]);
				activeSceneName = gameSceneName;
			}else if (currentSceneName.equals(optionsSceneName)){
				mEngine.setScene(optionsScene);	
				activeSceneName = optionsSceneName;		
				// The menu scenes also get a UI-thread refresh; the game scene does not.
				refreshSceneOnUiThread();
			}else{
				mEngine.setScene(startScene);
				activeSceneName=startSceneName;
				refreshSceneOnUiThread();
				
			}

		}
	}
	

	/**
	 * All debug output goes under the tag MYLOG.
	 */
	public static void logDebug(String message) {
		Log.d("MYLOG", message);
	}

	@Override
	protected void onCreate(Bundle pSavedInstanceState) {
		super.onCreate(pSavedInstanceState);

		// The layout's FrameLayout hosts the engine's render surface; loadBannerAd later adds the
		// banner to the same container, on top of the game.
		this.setContentView(R.layout.activity_main);
		adContainer = findViewById(R.id.rlp);
		adContainer.addView(this.mRenderSurfaceView, BaseGameActivity.createSurfaceViewLayoutParams());

		// init google analytics
		// Obtain the shared Tracker instance.
		MyApplication application = (MyApplication) getApplication();

		// The returned tracker is not kept here; trackEvent asks the application for it again on
		// each event.
		application.getTracker(TrackerType.APP_TRACKER);
	}


	@Override
	protected void onStart() {
		super.onStart();

		// Get an Analytics tracker to report app starts and uncaught exceptions etc.
		Log.d("MYLOG", "onStart(): Connecting to Google APIs");

		// Paired with reportActivityStop in onStop.
		GoogleAnalytics.getInstance(this).reportActivityStart(this);
	}

	@Override
	protected void onStop() {
		super.onStop();
		
		Log.d("MYLOG", "onStop(): Disconnecting from Google APIs");
		GoogleAnalytics.getInstance(this).reportActivityStop(this);
		
	}
	

	@Override
	public void onDestroy(){
		super.onDestroy();
			
			// Saves after super.onDestroy; commit writes synchronously, so the values are stored
			// before this returns.
			savePreferences();
		
	}	
	

	@Override
	public void onPause() {
		// Set before anything else, so showInterstitialAd stops showing ads from here on.
		isPaused = true;
		
		//sensor
		try{
			if (sensorManager != null)
				sensorManager.unregisterListener(this);
			
			// scenes is null until initControllers runs; the resulting exception is caught, so an
			// early pause still reaches super.onPause.
			if(scenes[currentSceneIndex]!=null){
				scenes[currentSceneIndex].hide();
			}
		}catch (Exception e){}
		
		//flash cam
		try {
			// Below API 23 the old Camera is stopped and released here and reopened in onResume;
			// on newer levels torch mode is used and no camera is held open.
			if(Build.VERSION.SDK_INT < Build.VERSION_CODES.M){				
				if (hasFlash) {
					if (flashCamera != null && hasFlash) {
						flashCamera.stopPreview();
						flashCamera.release();
					}
				}
			}//APILEVEL<23
			
		}catch(Exception ex){
			
		}
	
		super.onPause();
	}

	@Override
	public void onResume() {
		isPaused = false; // resume
		
		//sensor
		try{
			// sensorManager is set only by registerSensor, so resumes before it has run register
			// nothing.
			if (sensorManager != null){
				sensorManager.registerListener(this, accelerometer,
						SensorManager.SENSOR_DELAY_FASTEST);
			}
		}catch (Exception e){}
		
	
		// flash cam, only the old camera API needs an open camera
		try{
			 if(Build.VERSION.SDK_INT < Build.VERSION_CODES.M){
				 if (hasFlash) {
					 if (hasFlash) {
					 // Opens the default camera and starts its preview; the parameters fetched
					 // next are the ones turnFlashOn and turnFlashOff change. A failure, such as
					 // the camera being in use, is swallowed.
					 flashCamera = Camera.open();
					 flashCamera.startPreview();
					 
					 cameraParameters = flashCamera.getParameters();
					 }
				 }//hasFlash
			 }
				 
		}catch(Exception ex){
			
		}
	
		super.onResume();
	}



	
	@Override
	public void onBackPressed() {
		
		try{
			
			// Back acts on activeSceneName: game pauses, options goes to start, start may show an
			// exit ad, promo leaves the activity, and continue returns to the game. Any other
			// name, such as the loading or consent dialog scene, ignores the press.
			if(activeSceneName.equals(gameSceneName)){ 
				
				pauseScene.show();
				
				if(scenes[currentSceneIndex]!=null){
					scenes[currentSceneIndex].hide();
				}
				
			}else if(activeSceneName.equals(optionsSceneName)){ 
				
				
				mEngine.setScene(startScene);
				activeSceneName=startSceneName;
				refreshSceneOnUiThread();
					
			}else if (activeSceneName.equals(startSceneName)){ 
				
				
				// The exit ad is used only when AppBrain is ready and the controller has an ad
				// loaded; otherwise the default back handling closes the activity.
				if(interstitialController != null && isAppBrainReady==true){
					
					if(interstitialController.isLoaded){
						// HideStartSceneTask is queued on the UI thread before the exit ad opens.
						showStartSceneOnUiThread();
						interstitialController.showOnExit();
					}else{
						super.onBackPressed();
					}
		  		}else{
		  			super.onBackPressed();
		  		}
				
				
			}else if (activeSceneName.equals(promoSceneName)){
				super.onBackPressed();
			}else if (activeSceneName.equals(continueSceneName)){ 
				
				// Continue returns to the current game scene without going through
				// pauseScene.
				activeSceneName=gameSceneName; 
				mEngine.setScene(scenes[currentSceneIndex]);
							
			}
			
			
		}catch (Exception e){ }

	}

	/**
	 * True for a network that is connected or still connecting; with no active network it returns
	 * false.
	 */
	public final boolean isNetworkAvailable() {
	    ConnectivityManager cm = (ConnectivityManager)
	        getSystemService(Context.CONNECTIVITY_SERVICE);
	    NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
	    return
		activeNetwork != null && activeNetwork.isConnectedOrConnecting();
		
	}
	

	
	
//ANALYTIC	
	
//TRACKER VIA FIREBASE AND GOOGLE ANALYTICS

	@SuppressWarnings("deprecation")
	public final void trackEvent(String eventCategory,String eventLabel){

	      
	      // Sends the same event to Firebase and to Google Analytics in separate try blocks, so a
	      // failure in one still lets the other run. For Firebase, the category "Level Up" and the
	      // label "Hard Mode" become event level_up with value hard_mode, and content_type is
	      // empty.
	      try{
	    	  //firebase section
	    	  
	    	  Bundle params = new Bundle();
	    	  params.putString("content_type", "");
	    	  
	    	  String eventValue = eventLabel.replace(" ", "_").toLowerCase();
	    	  params.putString("value", eventValue);

		      
		      String eventName = eventCategory.replace(" ", "_").toLowerCase();    	  
		      if(firebaseAnalytics!=null){	    	  
		    	  firebaseAnalytics.logEvent(eventName, params);
		      }
	      }catch (Exception e){}
	    	  
	    	  
	    	 //google section
	    	  
	    
	     try {
	        
	      MyApplication application = (MyApplication) this.getApplication();
	      Tracker tracker = application.getTracker(TrackerType.APP_TRACKER);
	    
	     
	      HitBuilders.EventBuilder builder = new HitBuilders.EventBuilder();
	      
	      // Google Analytics gets the fixed category Candle, with eventCategory as the action and
	      // eventLabel as the label, both unchanged.
	      builder.set("&ec","Candle");
	      builder.set("&ea", eventCategory);
	      builder.set("&el", eventLabel);
	      

	      tracker.send(builder.build());
	     
	     }catch (Exception e){
	    	 
	     }
	      	
	      
	   }
	
	
	//helper funcs
	public static float parseHexColor(String hexString) {

		// Two hex digits to 0 to 1: "9c" gives 156 / 255 ≈ 0.612. A non-hex string throws
		// NumberFormatException, which in the color field initializers would stop the activity
		// from being constructed.
		return Integer.parseInt(hexString, 16) / 255.0f;

	}
	/**
	 * Queues HideStartSceneTask on the UI thread, so it can be called from engine or worker
	 * threads.
	 */
	public final void showStartSceneOnUiThread(){
		try{
			runOnUiThread(new HideStartSceneTask(this));
		}catch (Exception e){
			
		}
	}
	
	/**
	 * Same pattern for RefreshSceneTask; any exception while queuing is dropped.
	 */
	public final void refreshSceneOnUiThread(){
		
		try {
		runOnUiThread(new RefreshSceneTask(this)); 
		}catch (Exception e){
		}
	}


	
	/**
	 * Creates an AdMob smart banner, hidden and centred at the top of adContainer; a request is
	 * made only when consentMode is above 0, and BannerAdListener gets the load results. Each call
	 * appends the start and options names to loadedScenes again and adds another AdView.
	 */
	public final void loadBannerAd(){
		
		//create the banner
		try {
		loadedScenes.add(startSceneName);
		loadedScenes.add(optionsSceneName);
		bannerAdView=new AdView(this);
		bannerAdView.setAdUnitId(bannerAdUnitId);
		bannerAdView.setVisibility(View.INVISIBLE);
		bannerAdView.setAdSize(AdSize.SMART_BANNER);

		if(consentMode > 0){
			buildBannerRequest();
		}// if (consentMode)
		
		bannerAdView.setAdListener(new BannerAdListener(this));
		
		//add to activity
		FrameLayout.LayoutParams lp=new FrameLayout.LayoutParams(android.widget.FrameLayout.LayoutParams.WRAP_CONTENT,android.widget.FrameLayout.LayoutParams.WRAP_CONTENT);
		lp.gravity=Gravity.TOP|Gravity.CENTER_HORIZONTAL;
		adContainer.addView(bannerAdView, lp);
		}catch (Exception e){
			
		}
		
	}
	
	/**
	 * Same consent mapping as buildInterstitialRequest, applied to the banner; a mode outside 1 to
	 * 3 keeps the previous request, and nothing loads while there is none.
	 */
	public final void buildBannerRequest(){
		
		Bundle extras = new Bundle();
		extras.putString("max_ad_content_rating", maxAdContentRating);
		
		switch(consentMode){
		
		case 1: 
			bannerAdRequest=new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
			break;
		case 2: 
			extras.putString("npa", "1");
			extras.putInt("rdp", 1);
			bannerAdRequest=new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
			break;
		case 3: 
			extras.putString("npa", "1");
			extras.putInt("rdp", 1);
			extras.putBoolean("tag_for_under_age_of_consent", true);
			bannerAdRequest=new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
			break;
		}
		if (bannerAdView!=null){
			if (bannerAdRequest!=null){
				bannerAdView.loadAd(bannerAdRequest);
			}
		}
	}
	
	
	/**
	 * On API 19 and up it handles three states. If Unity was never started, it marks the banner
	 * pending and calls initUnityAds; at mode 0 or 3 that starts nothing, so the flag stays set.
	 * If init is in progress, it only marks the banner pending. If Unity is ready, it clears the
	 * flag, sets the listener and top-centre position, and loads "banner" for mode 1 or 2.
	 */
	public final void initUnityBanner(){
        
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
		if(isUnityReady== false && isGdprConsentSet == false ){
			bannerPending = true;
			initUnityAds();
			return;
		}else if (isUnityReady== false && isGdprConsentSet == true ){ //
			bannerPending = true;
			return;
		}else if (isUnityReady == true){
			try{	
				bannerPending = false;
				UnityBanners.setBannerListener(new UnityBannerListener(this));
				UnityBanners.setBannerPosition(BannerPosition.TOP_CENTER); //TOP_CENTER
				
				if(consentMode > 0 && consentMode < 3){
					UnityBanners.loadBanner(this, "banner");
				}
				
			}catch(Exception e){
			}
		}//isUnityReady (3)
		
        }//>API
		
	}

	//Sensor Section
	@Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        
    	try {	    	  	
	    	  // the first event is skipped
	    	  if(sensorInitialized){
	    	  // Only the x axis is used, scaled by 90 / 10, so a reading of 9.8 m/s² with the
	    	  // phone on its side gives 88.2.
	    	  sensorTilt = event.values[0];    	  
	          sensorTilt = (sensorTilt * 90) / 10;  
	    	  }else{
	    		  // The first event only sets the flag and leaves sensorTilt at its old value.
	    		  sensorInitialized = true;
	    	  }
    	}catch (Exception e){}
    }
    
    /**
     * Gets the default accelerometer and registers at the fastest rate; onResume re-registers only
     * after this has set sensorManager.
     */
    public final void registerSensor(){

		sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
		accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_FASTEST);
    }
    
    //resume the game engine only once it exists
    @Override
    public synchronized void onResumeGame() {
    	// Skips the base resume until mEngine exists.
    	if(mEngine!=null){
    		super.onResumeGame();
    	}
    	
    }

    
    
    /**
     * Builds the privacy dialog in code: the description, the current ad status, a withdraw link
     * for mode 1 or a give link for mode 2, then privacy policy and EULA links. All click handlers
     * share one ConsentDialogState, which also holds the created dialog.
     */
    public final void showConsentDialog(){
    	ConsentDialogState dialogStateInstance = new ConsentDialogState(this);
    	
    	AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(dialogStateInstance.activity.activityRef);
        alertDialogBuilder.setTitle(R.string.information);
        
        final ScrollView scrollView = new ScrollView(dialogStateInstance.activity.getApplicationContext());
        final LinearLayout linearLayout = new LinearLayout(dialogStateInstance.activity.getApplicationContext());
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(linearLayout);
        
        TextView textView1 = new TextView(dialogStateInstance.activity.activityRef);
        textView1.setText(R.string.description);

        linearLayout.addView(textView1);
        
        TextView textView2 = new TextView(dialogStateInstance.activity.activityRef);

        // Mode 1 reads personalized; modes 0, 2 and 3 all read non-personalized.
        if(dialogStateInstance.activity.consentMode==1){
        	
        	textView2.setText("\n" 
            		+ dialogStateInstance.activity.getResources().getString(R.string.ads_status)
        			+": " + dialogStateInstance.activity.getResources().getString(R.string.personalized));	
        	
        }else{
        	
        	textView2.setText("\n" 
            		+ dialogStateInstance.activity.getResources().getString(R.string.ads_status)
        			+": " + dialogStateInstance.activity.getResources().getString(R.string.non_personalized));
        }
        
        
        linearLayout.addView(textView2);
        
        // Parse String to TextView Span
        TextView textView3 = new TextView(dialogStateInstance.activity.activityRef);
        SpannableString text3 = new SpannableString("\nWithdraw Consent");
        // The underline spans the whole text so the line looks like a link.
        text3.setSpan(new UnderlineSpan(), 0, text3.length(), 0);

        textView3.setText(text3);
        textView3.setOnClickListener(new WithdrawConsentListener(dialogStateInstance));


        if(dialogStateInstance.activity.consentMode==1){
        	linearLayout.addView(textView3);
        }
        
        // Parse String to TextView Span
        TextView textView32 = new TextView(dialogStateInstance.activity.activityRef);
        SpannableString text32 = new SpannableString("\nGive Consent");
        text32.setSpan(new UnderlineSpan(), 0, text32.length(), 0);

        textView32.setText(text32);
        textView32.setOnClickListener(new GiveConsentListener(dialogStateInstance));

        
        if(dialogStateInstance.activity.consentMode==2){
        	linearLayout.addView(textView32);
        }
     
        // Parse String to spannable 
        TextView textView4 = new TextView(dialogStateInstance.activity.activityRef);
        SpannableString text4 = new SpannableString("\nPrivacy Policy");
        text4.setSpan(new UnderlineSpan(), 0, text4.length(), 0);

        textView4.setText(text4);
        textView4.setOnClickListener(new PrivacyPolicyListener(dialogStateInstance));

        linearLayout.addView(textView4);
        
        // Parse String to spannable 
        TextView textView5 = new TextView(dialogStateInstance.activity.activityRef);
        SpannableString text5 = new SpannableString("EULA");
        text5.setSpan(new UnderlineSpan(), 0, text5.length(), 0);
        textView5.setText(text5);
        textView5.setOnClickListener(new EulaListener(dialogStateInstance));

        linearLayout.addView(textView5);
        
        alertDialogBuilder.setView(scrollView); 
        
        String positiveText = "OK";
        alertDialogBuilder.setPositiveButton(positiveText,
				new DialogOkListener(dialogStateInstance));
        
        // On API 17 and up a dismiss listener is attached, the start scene is cleared and
        // activeSceneName is set to the dialog name. onBackPressed has no branch for that name, so
        // back presses change no scene while the dialog is up.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1){
        alertDialogBuilder.setOnDismissListener(new DialogDismissListener(dialogStateInstance));
        
        dialogStateInstance.activity.showStartSceneOnUiThread();//clear scene
        dialogStateInstance.activity.activeSceneName = alertDialogSceneName; //set current scene to consent alertDialog
        
        }
        
		// The dialog is stored in the state object that the listeners share.
		dialogStateInstance.dialog = alertDialogBuilder.create();	

		dialogStateInstance.dialog.show();
       	
    }

    
    /**
     * Starts ConsentThread, then the main scene's loading animation if the engine and scene exist,
     * then BackgroundThread; nothing here waits for either thread.
     */
    public final void startBackgroundTasks(){
    		
    		new ConsentThread(this).start();

    		if (mEngine!=null){
    			if(mainScene!=null){
    				mainScene.startLoading();
    			}
    		}
    		new BackgroundThread(this).start();
    	
    }
    
    /**
     * Stores one readable record of the consent choice: the consent text shown, the ad providers,
     * the options offered, the chosen option, and the local date and time. Calendar.MONTH counts
     * from 0, hence the +1. Fields are not zero-padded, so 9:07:03 is written 9:7:3. Any failure
     * is swallowed and nothing is saved.
     */
    public final void saveConsentResult(String consentResult){

   	  try{
   	  preferences = getPreferences(MODE_PRIVATE);
   		SharedPreferences.Editor ed = preferences.edit();
   		
   		Calendar calendar = Calendar.getInstance();
   		  int mYear = calendar.get(Calendar.YEAR);
   	      int mMonth = calendar.get(Calendar.MONTH)+1;
   	      int mDay = calendar.get(Calendar.DATE);
   	      int mTime = calendar.get(Calendar.HOUR_OF_DAY);
	      int mMinutes = calendar.get(Calendar.MINUTE);
	      int mSeconds = calendar.get(Calendar.SECOND);
   		
	      ed.putString("consentResult", "Consent_text: "+ getResources().getString(R.string.consent_text)+" "
   				+ getResources().getString(R.string.if_you_are_under) +" "+ getResources().getString(R.string.if_you_dont_want)+" " + getResources().getString(R.string.you_will_still)+
				" Ad_providers: Google, Unity, AppBrain"+
   				" Consent_options: I accept / " + getResources().getString(R.string.if_you_are_under) +" / " + getResources().getString(R.string.if_you_dont_want)+ " "+
   				"Chosen_option: "+consentResult+" "+
   				"Date_of_choice_dd.mm.yyyy: "+Integer.toString(mDay) + "." + Integer.toString(mMonth) + "." + Integer.toString(mYear) +" "+ 
   				"Time_of_choice: "+ Integer.toString(mTime) + ":" + Integer.toString(mMinutes)+ ":" + Integer.toString(mSeconds));
		ed.commit();
   	  }catch (Exception exception){
   		  
   	  }
    }
    
    
    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
	
        // Only a result for request code 672491 refreshes the scene and marks the start scene
        // active; other results are ignored.
        if (requestCode == 672491){
        	refreshSceneOnUiThread();	
        	activeSceneName=startSceneName;
        }
    }


    /**
     * Turns the flash off by API level: 24 and up set torch mode off on the first listed camera
     * id, 23 does nothing, and lower levels set the cached old-camera parameters to off. Without a
     * flash it returns at once, and an empty id list or an access error also returns quietly.
     */
    final void turnFlashOff() {
    	try {
    		if (!hasFlash) {
    			return;
    		}
    		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
    			CameraManager cameraManager = (CameraManager) getSystemService(Context.CAMERA_SERVICE);
    			try {
    				String cameraId = cameraManager.getCameraIdList()[0];
    				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
    					cameraManager.setTorchMode(cameraId, false);
    				}
    				return;
    			} catch (CameraAccessException | IllegalArgumentException e) {
    				return;
    			}
    		}
    		// API 23 has no usable torch path here
    		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
    			return;
    		}
    	} catch (Exception e) {
    		return;
    	}
    	// old camera API
    	try {
    		if (flashCamera != null && cameraParameters != null) {
    			cameraParameters.setFlashMode("off");
    			flashCamera.setParameters(cameraParameters);
    		}
    	} catch (Exception e) {
    	}
    }

    /**
     * Follows the same paths as turnFlashOff with torch on, and also returns early when
     * flashEnabled is false.
     */
    final void turnFlashOn() {
    	try {
    		if (!hasFlash || !flashEnabled) {
    			return;
    		}
    		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
    			CameraManager cameraManager = (CameraManager) getSystemService(Context.CAMERA_SERVICE);
    			try {
    				String cameraId = cameraManager.getCameraIdList()[0];
    				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
    					cameraManager.setTorchMode(cameraId, true);
    				}
    				return;
    			} catch (CameraAccessException | IllegalArgumentException e) {
    				return;
    			}
    		}
    		// API 23 has no usable torch path here
    		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
    			return;
    		}
    	} catch (Exception e) {
    		return;
    	}
    	// old camera API
    	try {
    		if (flashCamera != null && cameraParameters != null) {
    			cameraParameters.setFlashMode("torch");
    			flashCamera.setParameters(cameraParameters);
    		}
    	} catch (Exception e) {
    	}
    }

    /**
     * Queues UiUpdateTask on the UI thread, so callers on the engine thread can reach Android
     * views through it.
     */
    final void postUiUpdate() {
    	runOnUiThread(new UiUpdateTask(this));
    }

    /**
     * Always returns false.
     */
    final boolean isTestMode() {
    	return false;
    }

}
