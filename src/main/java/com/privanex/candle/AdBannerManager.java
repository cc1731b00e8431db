package com.privanex.candle;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;

import java.io.InputStream;
import java.util.ArrayList;

import javax.microedition.khronos.opengles.GL10;

import org.andengine.engine.camera.hud.HUD;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.region.TextureRegion;

/**
 * AdBannerManager shows the home screen ad banner as a tappable HUD element
 * and opens the promoted app's Google Play page when it is clicked.
 */
public final class AdBannerManager {
	// --- Rendering ---
	TextureRegion adTextureRegion;
	BitmapTextureAtlas adTextureAtlas;
	Sprite bannerSprite;
	private Sprite dismissSprite;
	private AdLabelText labelText;
	HUD hud;
	InputStream adStream;
	
	// --- Ad configuration ---
	AdConfig adConfig;
	String adListUrl;
	String bannerPackage;     // Package or link opened when the banner is clicked
	String orientedPackage;   // Selected package adjusted for screen orientation
	String currentPackage;    // Currently selected ad package (before orientation)
	boolean adReady;
	Bitmap adBitmap;
	String adUrlBase;
	boolean adDisabled;

	// --- Ad rotation ---
	protected ArrayList packageList;
	
	// --- Size and state flags ---
	float bannerWidth;
	float bannerHeight;
	private boolean adStarted;
	boolean homeShown;
	private boolean bannerAttached;
	
	final MainActivity activity;
	
	/**
	 * Creates the ad banner manager and sets up the HUD with a clickable banner sprite
	 * centered horizontally. Uses a wider banner in landscape mode.
	 */
	public AdBannerManager(MainActivity activityRef) {
		activity = activityRef;
		bannerPackage = activity.otherAppPackage;
		orientedPackage = "";
		currentPackage = "";
		adReady = false;
		adBitmap = null;
		// The list and the banner images come from one base address, a setting so that a run can
		// point it at another server.
		adUrlBase = activity.getPreferences(android.content.Context.MODE_PRIVATE).getString("adUrlBase", "https://banners.example/ads-banner/");
		adListUrl = adUrlBase + "list.txt";
		adDisabled = false;				
		

		packageList = new ArrayList();

		bannerWidth = 480f;
		bannerHeight = 60f;
		adStarted = false;
		homeShown = false;
		bannerAttached = false;

		hud = new HUD();

		// Landscape widens the banner from 480 to 615; the width is fixed here, so a later
		// rotation does not resize it.
		if (this.activity.activityRef.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
			bannerWidth = 615f;
		}

		// Centered horizontally: x = sceneWidth/2 - bannerWidth/2, so a 720 scene width with a 480
		// banner gives x = 120.
		bannerSprite = new AdBannerSprite(this, (MainActivity.sceneWidth/2f)-(bannerWidth/2f), 0, bannerWidth, bannerHeight, activity.bannerRegion, activity.vertexBufferManager, activity);
		hud.attachChild(bannerSprite);
		bannerSprite.setZIndex(21);
		hud.registerTouchArea(bannerSprite);

		// The label sits 9 units inside the banner's right edge.
		labelText = new AdLabelText(activity, ((MainActivity.sceneWidth/2f)+(bannerWidth/2f))-9f, -52f, "Ad", activity.font);
		labelText.setText("Ad", 1);
		labelText.setScale(0.135f);
		labelText.setColor(MainActivity.parseHexColor("ff"), MainActivity.parseHexColor("ff"), MainActivity.parseHexColor("ff"));
		labelText.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		labelText.setAlpha(0.75f);
		hud.attachChild(labelText);
		labelText.setZIndex(23);
	
		// An 18 by 18 marker flush with the banner's top-right corner, black at 30% alpha.
		this.dismissSprite = new Sprite((MainActivity.sceneWidth/2f)+(bannerWidth/2f)-18f, 0f, 18f, 18f, activity.bannerRegion, activity.vertexBufferManager);
		this.dismissSprite.setColor(MainActivity.parseHexColor("00"), MainActivity.parseHexColor("00"), MainActivity.parseHexColor("00"));
		this.dismissSprite.setAlpha(0.3f);
		hud.attachChild(this.dismissSprite);
		this.dismissSprite.setZIndex(22);

		// Z-indexes 21, 22 and 23 put the banner below the marker and the label; sorting applies
		// that order.
		hud.sortChildren();
	}

	/**
	 * Starts the background thread that fetches the ad list.
	 */
	private void fetchAdList() {
		try {

			// The list is fetched on its own thread; a failure to start it is ignored.
			AdFetchThread thread = new AdFetchThread(this);
			thread.start();
		} catch (Exception e) {
		}
	}

	/**
	 * Selects a random ad package from the loaded packageList and starts downloading its banner image.
	 * Adjusts the package name for landscape orientation, falls back to a fixed package on error,
	 * and never picks this app's own package.
	 */
	public final void pickAndLoadAd() {
			// Picks again until the choice is not this app's own package.
			do {

				if (packageList != null) {
					try {
						// An empty list makes nextInt throw, so the fixed fallback package is used
						// instead.
						currentPackage = (String) packageList.get(activity.random.nextInt(packageList.size()));
					} catch (Exception e) {
						currentPackage = "com.privanex.illusion";
					}
					if (activity.activityRef.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
						orientedPackage = currentPackage;
					} else if (activity.activityRef.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
						// Landscape uses the _hor form of the name; any other orientation leaves
						// orientedPackage unchanged.
						orientedPackage = currentPackage + "_hor";
					}
				}

				//do not allow this current package to be loaded
			} while (currentPackage.equals("com.privanex.candle"));

				// The chosen banner is loaded on its own thread.
				AdPickThread thread = new AdPickThread(this);
				thread.start();
    }

	/**
	 * Attaches the ad banner HUD to the camera and tracks the first display.
	 */
	public final void showBanner() {
		try {
			// The flag keeps setHUD from being called again while the banner is attached.
			if (!bannerAttached) {
				bannerAttached = true;
				activity.gameCamera.setHUD(hud);
			}
		} catch (Exception e) {
		}
		// The show event is tracked once per manager, however often the banner is shown.
		if (!homeShown) {
			homeShown = true;
			activity.trackEvent("Home ad banner showed", bannerPackage);
		}
	}

	/** Removes the ad banner HUD from the camera. */
	public final void hideBanner() {
		try {
			if (bannerAttached) {
				bannerAttached = false;
				activity.gameCamera.setHUD(null);
			}
		} catch (Exception e) {
		}
	}

	/** Starts the ad banner system once and begins fetching the ad list. */
	public final void startBanner() {
		// Acts only on the first call; it also clears showHomeAds.
		if (!adStarted) {
			activity.showHomeAds = false;

			adStarted = true;
			fetchAdList();
		}
	}
	
	/**
	 * Navigates to the ad's page. For app packages (com.*), opens the Google Play Store
	 * via the market:// URI scheme. For other links, opens them in a web browser.
	 * Tracks the click event and fetches the ad list again after each tap.
	 */
	public final void openAdLink() {
		// Values starting with com. are treated as package names; anything else is opened as a
		// URL.
		if (bannerPackage.startsWith("com.")) {
			try {
				Uri uri1 = Uri.parse("market://details?id=" + bannerPackage + "&referrer=utm_source%3Dapps%26utm_term%3Dcandle%26utm_campaign%3Dhome_banner");
				Intent goToMarket1 = new Intent(Intent.ACTION_VIEW, uri1);
				// Checked first because startActivity throws when no activity handles the market
				// link.
				if(this.activity.getPackageManager().queryIntentActivities(goToMarket1, 0).size()>0) {
					activity.startActivity(goToMarket1);			
					activity.trackEvent("Home ad banner clicked", bannerPackage);
				}
			} catch (Exception e) {
				// On any exception the store link is tried again without the referrer parameters.
				Uri uri1 = Uri.parse("market://details?id=" + bannerPackage);
				Intent goToMarket1 = new Intent(Intent.ACTION_VIEW, uri1);
				if(this.activity.getPackageManager().queryIntentActivities(goToMarket1, 0).size()>0) {
					activity.startActivity(goToMarket1);
					activity.trackEvent("Home ad banner clicked", bannerPackage);
				}
			}
		} else {
			// Browser links are opened without tracking a click.
			try {
				String url = bannerPackage;
				Intent i = new Intent(Intent.ACTION_VIEW);
				i.setData(Uri.parse(url));
				activity.startActivity(i);
			} catch (Exception e) {
			}
		}
		// The list is fetched again after every tap, whichever branch ran.
		this.fetchAdList();
	}

}
