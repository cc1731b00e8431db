package com.privanex.candle;

import org.andengine.entity.text.Text;
import org.andengine.opengl.font.IFont;

/**
 * Text label of the menus and the home banner. setText with alignment 1 centres the text across the
 * x it was made at.
 */
class AdLabelText extends Text {

	private final float anchorX;

	AdLabelText(MainActivity activity, float pX, float pY, CharSequence pText, IFont pFont) {
		super(pX, pY, pFont, pText, activity.vertexBufferManager);
		anchorX = pX;
	}

	final void setText(CharSequence pText, int alignment) {
		setText(pText);
		if (alignment == 1) {
			setX(anchorX - getWidth() / 2);
		}
	}
}
