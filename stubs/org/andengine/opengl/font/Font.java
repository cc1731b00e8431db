package org.andengine.opengl.font;

import java.awt.font.FontRenderContext;

/**
 * Stand-in for AndEngine's Font, with no glyph texture: a TrueType font at a size, measured by the
 * host JVM's font engine.
 */
public class Font implements IFont {

	private static final FontRenderContext FONT_RENDER_CONTEXT = new FontRenderContext(null, true, true);

	private final java.awt.Font mFont;
	private final int mColor;
	private boolean mLoaded;

	Font(final java.awt.Font pFont, final int pColor) {
		mFont = pFont;
		mColor = pColor;
	}

	@Override
	public float getStringWidth(final String pText) {
		return (float) mFont.getStringBounds(pText, FONT_RENDER_CONTEXT).getWidth();
	}

	@Override
	public float getLineHeight() {
		return mFont.getLineMetrics("A", FONT_RENDER_CONTEXT).getHeight();
	}

	@Override
	public void load() {
		mLoaded = true;
	}
}
