/*
 * Supplies a stream of the gfx/magicwand.png asset, opened from the activity's assets whenever a
 * texture asks this opener for its data.
 */
package com.privanex.candle;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.util.adt.io.in.IInputStreamOpener;

final class MagicWandTextureOpener implements IInputStreamOpener {
    private MainActivity activity;

    MagicWandTextureOpener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public InputStream open() throws IOException {
        return activity.getAssets().open("gfx/magicwand.png");
    }
}
