/*
 * The CandleScene4 body sprite: it is placed and sized from its arguments and turns on GL
 * dithering each time before it draws.
 */
package com.privanex.candle;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.util.GLState;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

final class WandPanelSprite extends Sprite {
    private MainActivity activity;
    private CandleScene4 scene;

    WandPanelSprite(CandleScene4 scene, float pX, float pY, float pWidth, float pHeight,
            ITextureRegion pTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager,
            MainActivity activity) {
        super(pX, pY, pWidth, pHeight, pTextureRegion, pVertexBufferObjectManager);
        this.scene = scene;
        this.activity = activity;
    }

    @Override
    protected final void preDraw(GLState pGLState, Camera pCamera) {
        super.preDraw(pGLState, pCamera);
        // Enabled after the base preDraw; dithering can soften visible colour banding when the
        // tinted image is drawn.
        pGLState.enableDither();
    }
}
