package com.privanex.candle;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.bitmap.BitmapTexture;
import org.andengine.opengl.texture.region.TextureRegionFactory;
import org.andengine.util.adt.io.in.IInputStreamOpener;

/**
 * Downloads the banner image of the picked package onto a new banner sprite in the HUD, in place of
 * the old one, and shows the banner on the start scene. An image that cannot be had leaves the
 * banner as it is.
 */
final class AdPickThread extends Thread {

	private final AdBannerManager manager;

	AdPickThread(AdBannerManager adBannerManager) {
		manager = adBannerManager;
	}

	@Override
	public void run() {
		try {
			final URL url = new URL(manager.adUrlBase + manager.orientedPackage + ".png");
			ITexture texture = new BitmapTexture(manager.activity.getTextureManager(), new IInputStreamOpener() {
				@Override
				public InputStream open() throws IOException {
					return url.openStream();
				}
			});
			texture.load();
			manager.adTextureRegion = TextureRegionFactory.extractFromTexture(texture);

			AdBannerSprite sprite = new AdBannerSprite(manager, manager.bannerSprite.getX(), manager.bannerSprite.getY(), manager.bannerWidth, manager.bannerHeight, manager.adTextureRegion, manager.activity.vertexBufferManager, manager.activity);
			sprite.setZIndex(21);
			manager.hud.unregisterTouchArea(manager.bannerSprite);
			manager.hud.detachChild(manager.bannerSprite);
			manager.bannerSprite = sprite;
			manager.hud.attachChild(sprite);
			manager.hud.registerTouchArea(sprite);
			manager.hud.sortChildren();

			manager.bannerPackage = manager.currentPackage;
			manager.adReady = true;
			manager.activity.refreshSceneOnUiThread();
		} catch (IOException e) {
			MainActivity.logDebug("Home ad banner not loaded: " + e);
		}
	}
}
