package org.andengine.opengl.texture.atlas.bitmap.source;

/**
 * Stand-in for AndEngine's bitmap atlas source: an image to put on an atlas.
 */
public interface IBitmapTextureAtlasSource {

	int getTextureWidth();

	int getTextureHeight();
}
