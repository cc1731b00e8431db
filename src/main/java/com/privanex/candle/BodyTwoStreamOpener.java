/*
 * Opens the second candle body texture from the app assets for the scene's texture loading.
 */
package com.privanex.candle;

import android.os.Build;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.util.adt.io.in.IInputStreamOpener;

final class BodyTwoStreamOpener implements IInputStreamOpener{
	private CandleScene4 scene;

	BodyTwoStreamOpener(CandleScene4 sceneref) {
		scene = sceneref;
	}
	
	/* (non-Javadoc)
	 * @see org.andengine.util.adt.io.in.IInputStreamOpener#open()
	 */
	@Override
	public final InputStream open() throws IOException {
		// Devices above API level 20 get body2.png; older ones get the body2_1024.png asset.
		if(Build.VERSION.SDK_INT > 20 ){
			return scene.activity.getAssets().open("candle_4/body2.png");
		} else{
			return scene.activity.getAssets().open("candle_4/body2_1024.png");		
		}
	}

}
