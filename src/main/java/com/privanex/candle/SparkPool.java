/*
 * Recycles SparkSprite objects for CandleScene3. New sprites are created and attached to the scene
 * on demand. An obtained sprite is made visible and updating, and a recycled one is hidden with
 * updates off.
 */
package com.privanex.candle;

import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.util.adt.pool.GenericPool;

public final class SparkPool extends GenericPool {

	private CandleScene3 scene;

	/*
	 * Pool item handlers
	 * */
	@Override
	protected final void onHandleObtainItem(final Object pObject) {
		((SparkSprite) pObject).reset();
	}

	@Override
	protected final void onHandleRecycleItem(final Object pObject) {
		final SparkSprite spark = (SparkSprite) pObject;
		spark.setIgnoreUpdate(true);
        spark.setVisible(false);
	}
	/*
	 * Constructor
	 * */
	public SparkPool(final CandleScene3 candle, final ITextureRegion pTextureRegion) {
	        super();
	        this.scene = candle;
	        // The region is only checked here; each spark takes its texture from
	        // activity.smokeRegion itself.
	        if (pTextureRegion == null) {
                throw new IllegalArgumentException("The texture region must not be NULL");
            }
	    }
	/*
	 * Allocate spark sprite
	 * */
	@Override
	protected final Object onAllocatePoolItem() {
		final SparkSprite spark = new SparkSprite(this.scene, this.scene.activity.vertexBufferManager);
		// Each new spark is attached once, at allocation, and stays a child of the scene while
		// pooled.
		this.scene.self.attachChild(spark);
		return spark;
	}
}
