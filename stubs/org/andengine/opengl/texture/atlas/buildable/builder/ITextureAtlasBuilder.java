package org.andengine.opengl.texture.atlas.buildable.builder;

/**
 * Stand-in for AndEngine's texture atlas builder interface.
 */
public interface ITextureAtlasBuilder<S, T> {

	class TextureAtlasBuilderException extends Exception {

		public TextureAtlasBuilderException(final String pMessage) {
			super(pMessage);
		}
	}
}
