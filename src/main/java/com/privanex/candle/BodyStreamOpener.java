/*
 * Opens the candle body texture from the app assets for the scene's texture loading.
 */
package com.privanex.candle;

import android.os.Build;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.util.adt.io.in.IInputStreamOpener;

final class BodyStreamOpener implements IInputStreamOpener{
	private CandleScene4 scene;

	BodyStreamOpener(CandleScene4 sceneref) {
		scene = sceneref;
	}
	
	/* (non-Javadoc)
	 * @see org.andengine.util.adt.io.in.IInputStreamOpener#open()
	 */
	@Override
	public final InputStream open() throws IOException {
		// Devices above API level 20 get body.png; older ones get the body_1024.png asset.
		if(Build.VERSION.SDK_INT > 20 ){
			return scene.activity.getAssets().open("candle_4/body.png");
		} else{
			return scene.activity.getAssets().open("candle_4/body_1024.png");		
		}
	}

}
