/*
 * Plain sprite for the small copy of the cap drawn on the colour swatch. Unlike the body, cap and
 * flame sprites, it does not turn on dithering, and it stores its scene and activity without
 * reading them.
 */
package com.privanex.candle;

import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

final class ReflectionSprite extends Sprite {
    private CandleScene scene;
    private MainActivity activity;

    ReflectionSprite(
        CandleScene referringScene, float pX, float pY, float width, float height, 
            ITextureRegion pTextureRegion, VertexBufferObjectManager mVBO,
            MainActivity mainActivity) {
        super(pX, pY, width, height, pTextureRegion, mVBO);
        scene = referringScene;
        activity = mainActivity;
    } // END constructor
}
