package org.andengine.opengl.font;

/**
 * Stand-in for AndEngine's FontManager; with no renderer there is nothing to manage.
 */
public class FontManager {
}
