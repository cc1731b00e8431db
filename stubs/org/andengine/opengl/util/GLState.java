package org.andengine.opengl.util;

/**
 * Stand-in for AndEngine's GLState, with no OpenGL: it only records what is enabled.
 */
public class GLState {

	private boolean mDitherEnabled;

	public void enableDither() {
		mDitherEnabled = true;
	}
}
