package org.andengine.opengl.texture;

/**
 * Stand-in for AndEngine's texture interface.
 */
public interface ITexture {

	int getWidth();

	int getHeight();

	void load();
}
