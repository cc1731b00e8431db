/*
 * Scale modifier for the lit flame that also drives the scene's idle flag: false while its grow-in
 * runs and true once it ends. SwayUpdateHandler therefore applies random scale jitter only after
 * the flame reaches full size. Zeros go to the super constructor, and show supplies the real
 * values through reset.
 */
package com.privanex.candle;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.ScaleModifier;

final class FlickerModifier extends ScaleModifier {

    private CandleScene scene;
    private MainActivity activity;

    FlickerModifier(CandleScene referringScene, float pDuration, 
        float pFromScaleX, float pToScaleX, float pFromScaleY, float pToScaleY, 
        MainActivity mainActivity) {
        super(0, 0, 0, 0, 0);
        scene = referringScene;
        activity = mainActivity;
    } // END constructor

    @Override
    protected void onModifierFinished(IEntity pItem) {
        super.onModifierFinished(pItem);
        // set the scene flag
        scene.idle = true;
    } // END onModifierFinished

    @Override
    protected void onModifierStarted(IEntity pItem) {
        super.onModifierStarted(pItem);
        // reset the scene flag
        scene.idle = false;
    } // END onModifierStarted

}
