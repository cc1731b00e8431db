package org.andengine.entity.shape;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;

/**
 * Stand-in for AndEngine's rectangular shape: an entity with a size, scaled about its middle unless
 * told otherwise, with a blend function and a touch area over its scaled, unrotated rectangle.
 */
public class RectangularShape extends Entity implements Scene.ITouchArea {

	protected float mWidth;
	protected float mHeight;
	private int mBlendFunctionSource;
	private int mBlendFunctionDestination;

	public RectangularShape(final float pX, final float pY, final float pWidth, final float pHeight) {
		super(pX, pY);
		mWidth = pWidth;
		mHeight = pHeight;
		setScaleCenter(pWidth / 2, pHeight / 2);
	}

	public float getWidth() {
		return mWidth;
	}

	public float getHeight() {
		return mHeight;
	}

	public void setBlendFunction(final int pBlendFunctionSource, final int pBlendFunctionDestination) {
		mBlendFunctionSource = pBlendFunctionSource;
		mBlendFunctionDestination = pBlendFunctionDestination;
	}

	@Override
	public boolean contains(final float pX, final float pY) {
		final float localX = getScaleCenterX() + (pX - getX() - getScaleCenterX()) / getScaleX();
		final float localY = getScaleCenterY() + (pY - getY() - getScaleCenterY()) / getScaleY();
		return localX >= 0 && localX <= mWidth && localY >= 0 && localY <= mHeight;
	}

	@Override
	public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		return false;
	}
}
