/*
 * Draws the candle's cap over the body from the body2.png region, which it shares with the
 * swatch's reflection. The only change from a plain Sprite is turning on dithering before each
 * draw.
 */
package com.privanex.candle;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.util.GLState;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

final class CapSprite  extends Sprite {
    private CandleScene scene;
    private MainActivity activity;

    CapSprite(CandleScene referringScene, float pX, float pY, float width, 
        float height, ITextureRegion cRegion, VertexBufferObjectManager mVBO, 
        MainActivity mainActivity) {
        super(pX, pY, width, height, cRegion, mVBO);
        scene = referringScene;
        activity = mainActivity;
    } // END constructor

    @Override
    protected void preDraw(GLState pGLState, Camera pCamera) {
        super.preDraw(pGLState, pCamera);
        // Set after the base preDraw so it is in place for this sprite's draw.
        pGLState.enableDither();
    } // END preDraw
}
