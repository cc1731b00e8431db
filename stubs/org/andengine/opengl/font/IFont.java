package org.andengine.opengl.font;

/**
 * Stand-in for AndEngine's font interface: what Text needs to measure itself.
 */
public interface IFont {

	float getStringWidth(String pText);

	float getLineHeight();

	void load();
}
