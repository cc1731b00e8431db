package org.andengine.engine.camera;

import org.andengine.engine.camera.hud.HUD;

/**
 * Stand-in for AndEngine's Camera: the scene area it shows and the HUD drawn over every scene.
 */
public class Camera {

	private final float mWidth;
	private final float mHeight;
	private HUD mHUD;

	public Camera(final float pX, final float pY, final float pWidth, final float pHeight) {
		mWidth = pWidth;
		mHeight = pHeight;
	}

	public float getWidth() {
		return mWidth;
	}

	public float getHeight() {
		return mHeight;
	}

	public synchronized void setHUD(final HUD pHUD) {
		mHUD = pHUD;
	}

	public synchronized HUD getHUD() {
		return mHUD;
	}

	public synchronized boolean hasHUD() {
		return mHUD != null;
	}
}
