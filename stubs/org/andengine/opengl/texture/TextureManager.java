package org.andengine.opengl.texture;

/**
 * Stand-in for AndEngine's TextureManager; with no renderer there is nothing to manage.
 */
public class TextureManager {
}
