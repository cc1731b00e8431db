package org.andengine.opengl.texture.region;

/**
 * Stand-in for AndEngine's tiled texture region interface.
 */
public interface ITiledTextureRegion extends ITextureRegion {
}
