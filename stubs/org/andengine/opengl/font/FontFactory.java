package org.andengine.opengl.font;

import android.content.res.AssetManager;

import java.io.InputStream;

import org.andengine.opengl.texture.ITexture;

/**
 * Stand-in for AndEngine's FontFactory: reads a TrueType font from the assets.
 */
public final class FontFactory {

	private FontFactory() {
	}

	public static Font createFromAsset(final FontManager pFontManager, final ITexture pTexture, final AssetManager pAssetManager, final String pAssetPath, final float pSize, final boolean pAntiAlias, final int pColor) {
		// Unlike AndEngine, this stub puts no asset base path before the path.
		try (InputStream in = pAssetManager.open(pAssetPath)) {
			return new Font(java.awt.Font.createFont(java.awt.Font.TRUETYPE_FONT, in).deriveFont(pSize), pColor);
		} catch (final Exception e) {
			throw new IllegalStateException("Could not load font " + pAssetPath, e);
		}
	}
}
