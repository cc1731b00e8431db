/*
 * Draws the lit flame from the activity's flameRegion, which the scene scales and rotates about
 * its base. The only change from a plain Sprite is turning on dithering before each draw.
 */
package com.privanex.candle;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.util.GLState;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

final class FlameSprite  extends Sprite {
    private CandleScene scene;
    private MainActivity activity;

    FlameSprite(CandleScene referringScene, float pX, float pY, float width, 
        float height, ITextureRegion cRegion, VertexBufferObjectManager mVBO, 
        MainActivity mainActivity) {
        super(pX, pY, width, height, cRegion, mVBO);
        scene = referringScene;
        activity = mainActivity;
    } // END constructor

    @Override
    protected void preDraw(GLState pGLState, Camera pCamera) {
        super.preDraw(pGLState, pCamera);
        // Follows the base preDraw so that the sprite's own GL setup is done first.
        pGLState.enableDither();
    } // END preDraw
}
