package org.andengine.opengl.texture.atlas.bitmap;

import java.util.ArrayList;

import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder;

/**
 * Stand-in for AndEngine's BuildableBitmapTextureAtlas: collects images, and build fails when one
 * does not fit on the atlas.
 */
public class BuildableBitmapTextureAtlas extends BitmapTextureAtlas {

	private final ArrayList<IBitmapTextureAtlasSource> mSources = new ArrayList<IBitmapTextureAtlasSource>();

	public BuildableBitmapTextureAtlas(final TextureManager pTextureManager, final int pWidth, final int pHeight, final TextureOptions pTextureOptions) {
		super(pTextureManager, pWidth, pHeight, pTextureOptions);
	}

	void addTextureAtlasSource(final IBitmapTextureAtlasSource pSource) {
		mSources.add(pSource);
	}

	/**
	 * The builder is ignored and each image is only checked alone against the atlas size, so
	 * images that cannot fit together still pass, unlike AndEngine's packing.
	 */
	public void build(final ITextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas> pTextureAtlasBuilder) throws ITextureAtlasBuilder.TextureAtlasBuilderException {
		for (final IBitmapTextureAtlasSource source : mSources) {
			if (source.getTextureWidth() > getWidth() || source.getTextureHeight() > getHeight()) {
				throw new ITextureAtlasBuilder.TextureAtlasBuilderException("Source does not fit on the atlas");
			}
		}
	}
}
