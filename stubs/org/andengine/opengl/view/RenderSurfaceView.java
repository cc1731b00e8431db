package org.andengine.opengl.view;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import org.andengine.engine.Engine;
import org.andengine.input.touch.TouchEvent;

/**
 * Stand-in for AndEngine's RenderSurfaceView: a plain view that draws nothing and hands its
 * touches to the engine in camera coordinates.
 */
public class RenderSurfaceView extends View {

	private final Engine mEngine;

	public RenderSurfaceView(final Context pContext, final Engine pEngine) {
		super(pContext);
		mEngine = pEngine;
	}

	@Override
	public boolean onTouchEvent(final MotionEvent pMotionEvent) {
		final float scaleX = getWidth() > 0 ? mEngine.getCamera().getWidth() / getWidth() : 1;
		final float scaleY = getHeight() > 0 ? mEngine.getCamera().getHeight() / getHeight() : 1;
		return mEngine.onTouch(new TouchEvent(pMotionEvent.getX() * scaleX, pMotionEvent.getY() * scaleY, pMotionEvent.getActionMasked()));
	}
}
