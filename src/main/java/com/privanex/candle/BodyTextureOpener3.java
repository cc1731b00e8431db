/*
 * Supplies BitmapTexture with a stream of the candle_3/body.png asset, opened through the scene's
 * activity whenever the texture asks for its data.
 */
package com.privanex.candle;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.util.adt.io.in.IInputStreamOpener;

final class BodyTextureOpener3 implements IInputStreamOpener {
    private CandleScene3 scene;

    BodyTextureOpener3(CandleScene3 scene) {
        this.scene = scene;
    }

    @Override
    public InputStream open() throws IOException {
        return scene.activity.getAssets().open("candle_3/body.png");
    }
}
