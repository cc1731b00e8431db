/*
 * The CandleScene3 flame: a sprite that turns on GL dithering each time before it draws.
 */
package com.privanex.candle;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.util.GLState;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

final class FlameSprite2 extends Sprite {
    private CandleScene3 scene;
    private MainActivity activity;

    FlameSprite2(CandleScene3 scene, float pX, float pY, float pWidth, float pHeight,
            ITextureRegion pTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager,
            MainActivity activity) {
        // Size is fixed at 70 by 210, the values CandleScene3 uses as fw and fh for the flame's
        // scale and rotation centres.
        super(pX, pY, 70f, 210f, pTextureRegion, pVertexBufferObjectManager);
        this.scene = scene;
        this.activity = activity;
    }

    @Override
    protected final void preDraw(GLState pGLState, Camera pCamera) {
        super.preDraw(pGLState, pCamera);
        // Dithering is enabled after the base preDraw has set up the draw state.
        pGLState.enableDither();
    }
}
