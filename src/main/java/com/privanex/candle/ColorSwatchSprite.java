/*
 * A small tinted square near the bottom-left corner that moves the candle to the next colour mode
 * on each down press and saves the choice.
 */
package com.privanex.candle;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

final class ColorSwatchSprite extends Sprite {

    private CandleScene scene;
    private MainActivity activity;

    ColorSwatchSprite(
        CandleScene referringScene, float pX, float pY, float width, float height, 
        ITextureRegion pTextureRegion, VertexBufferObjectManager mVBO, 
            MainActivity mainActivity) {
        // Fixed values replace the x, width and height arguments; only pY is used.
        super(3, pY, 50, 43, pTextureRegion, mVBO);
        scene = referringScene;
        activity = mainActivity;
    } // END constructor

    @Override
    public boolean onAreaTouched(TouchEvent pSceneTouchEvent, 
        float pTouchAreaLocalX, float pTouchAreaLocalY) {
        // Only the down press changes the mode. Mode 6 wraps to 0, keeping the value among the
        // seven modes refresh handles. refresh then retints, and savePreferences stores the
        // choice. True is returned for every action.
        if(pSceneTouchEvent.isActionDown()) {
            // advance the scene's current coloring mode
            scene.mode += 1;
            // total amount of current modes
            if (scene.mode > 6) {
                // return to beginning at 0
                scene.mode = 0;
            }
           // invoke refresh
           scene.refresh();
           // save preferences
           scene.activity.savePreferences();
        }
        return true;
    }

} // END ColorSwatchSprite
