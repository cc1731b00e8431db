package org.andengine.opengl.texture.atlas.bitmap;

import android.content.res.AssetManager;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;

/**
 * Stand-in for AndEngine's BitmapTextureAtlasTextureRegionFactory: puts an asset image on a
 * buildable atlas and gives its region, whole or cut into tiles.
 */
public final class BitmapTextureAtlasTextureRegionFactory {

	private BitmapTextureAtlasTextureRegionFactory() {
	}

	public static TextureRegion createFromAsset(final BuildableBitmapTextureAtlas pAtlas, final AssetManager pAssetManager, final String pAssetPath) {
		final IBitmapTextureAtlasSource source = addAsset(pAtlas, pAssetManager, pAssetPath);
		// Every region sits at 0,0 with the image's full size, unlike AndEngine, where build
		// places each image on the atlas and sets its region's position.
		return new TextureRegion(pAtlas, 0, 0, source.getTextureWidth(), source.getTextureHeight());
	}

	public static TiledTextureRegion createTiledFromAsset(final BuildableBitmapTextureAtlas pAtlas, final AssetManager pAssetManager, final String pAssetPath, final int pTileColumns, final int pTileRows) {
		final IBitmapTextureAtlasSource source = addAsset(pAtlas, pAssetManager, pAssetPath);
		return new TiledTextureRegion(pAtlas, 0, 0, source.getTextureWidth(), source.getTextureHeight(), pTileColumns, pTileRows);
	}

	private static IBitmapTextureAtlasSource addAsset(final BuildableBitmapTextureAtlas pAtlas, final AssetManager pAssetManager, final String pAssetPath) {
		final BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		try (InputStream in = pAssetManager.open(pAssetPath)) {
			BitmapFactory.decodeStream(in, null, options);
		} catch (final IOException e) {
			throw new IllegalArgumentException("Missing asset " + pAssetPath, e);
		}
		final IBitmapTextureAtlasSource source = new IBitmapTextureAtlasSource() {
			@Override
			public int getTextureWidth() {
				return options.outWidth;
			}

			@Override
			public int getTextureHeight() {
				return options.outHeight;
			}
		};
		pAtlas.addTextureAtlasSource(source);
		return source;
	}
}
