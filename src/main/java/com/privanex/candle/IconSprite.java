package com.privanex.candle;

import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * A plain 50 by 50 sprite fixed at x = 3; only the y position passed in is used. It keeps scene
 * and activity references but adds no behavior.
 */
final class IconSprite extends Sprite {

        /** The scene. */
        private CandleScene4 scene;
        /** The activity. */
        private MainActivity activity;

        /**
         * Instantiates a new icon sprite.
         *
         * @param pScene the scene
         * @param pX the X position (ignored, fixed position is used)
         * @param pY the y position
         * @param pWidth the width of the sprite (ignored, fixed size is used)
         * @param pHeight the height of the sprite (ignored, fixed size is used)
         * @param pTextureRegion the texture region of the sprite
         * @param vertexBufferObjectManager the vertex buffer object manager
         * @param pActivity the activity
         */
        IconSprite(final CandleScene4 pScene, final float pX, final float pY, final float pWidth, final float pHeight,final ITextureRegion pTextureRegion, final VertexBufferObjectManager vertexBufferObjectManager, final MainActivity pActivity) {
                super(3f, pY, 50f, 50f, pTextureRegion, vertexBufferObjectManager);
                this.scene = pScene;
                this.activity = pActivity;
        }

}
