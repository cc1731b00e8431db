/*
 * Gives a BitmapTexture the stream for the candle_1/body.png asset through the scene's activity
 * asset manager. setupScene builds the body region from it.
 */
package com.privanex.candle;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.util.adt.io.in.IInputStreamOpener;

final class BodyTextureOpener implements IInputStreamOpener {
    private CandleScene scene;

    BodyTextureOpener(CandleScene referringScene) {
        scene = referringScene;
    } // END constructor

    @Override
    public InputStream open() throws IOException {
        return scene.activity.getAssets().
            open("candle_1/body.png");
    } // END open
}
