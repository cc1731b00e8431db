package org.andengine.opengl.texture;

/**
 * Stand-in for AndEngine's texture filtering options, which only a renderer would read.
 */
public class TextureOptions {

	public static final TextureOptions DEFAULT = new TextureOptions();
	public static final TextureOptions BILINEAR_PREMULTIPLYALPHA = new TextureOptions();
}
