/*
 * Gives a BitmapTexture the stream for the candle_1/body2.png asset, opened through the scene's
 * activity asset manager each time open() is called. setupScene builds the cap and reflection
 * region from it.
 */
package com.privanex.candle;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.util.adt.io.in.IInputStreamOpener;

final class Body2TextureOpener implements IInputStreamOpener {
    private CandleScene scene;

    Body2TextureOpener(CandleScene referringScene) {
        scene = referringScene;
    } // END constructor

    @Override
    public InputStream open() throws IOException {
        return scene.activity.getAssets().
            open("candle_1/body2.png");
    } // END open
}
