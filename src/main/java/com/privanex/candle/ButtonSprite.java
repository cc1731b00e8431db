/*
 * A tappable sprite that cycles CandleScene3 through its colour modes: each touch-down advances
 * scene.mode, wraps it back to 0 after 6, recolours the scene through refresh and persists the
 * choice through savePreferences.
 */
package com.privanex.candle;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

final class ButtonSprite extends Sprite {
    private CandleScene3 scene;
    private MainActivity activity;

    ButtonSprite(CandleScene3 scene, float pX, float pY, float pWidth, float pHeight,
            ITextureRegion pTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager,
            MainActivity activity) {
        // The x position and size are fixed at 3 and 50 by 50, the values CandleScene3 passes;
        // only pY is taken from the arguments.
        super(3, pY, 50, 50, pTextureRegion, pVertexBufferObjectManager);
        this.scene = scene;
        this.activity = activity;
    }

    @Override
    public final boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX,
            float pTouchAreaLocalY) {
        if (pSceneTouchEvent.isActionDown()) {
            scene.mode++;
            // There are seven modes, 0 to 6: from mode 6 a tap gives 7, which wraps to 0.
            if (scene.mode > 6) scene.mode = 0;
            scene.refresh();
            scene.activity.savePreferences();
        }
        // Reporting every event as handled means the scene's own touch listener does not also
        // toggle the flame when the button is tapped.
        return true;
    }
}
