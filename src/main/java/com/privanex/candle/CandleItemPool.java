/*
 * Pool of put-out sprites for the candle scene. GenericPool calls onAllocatePoolItem only when no
 * recycled sprite is waiting. The new sprite is attached to the scene at once and stays attached.
 * Obtaining it turns its updates and visibility back on, and recycling switches them off again
 * instead of detaching it.
 */
package com.privanex.candle;

import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.util.adt.pool.GenericPool;

public final class CandleItemPool extends GenericPool {

	private CandleScene2 scene;
	
	@Override
    protected final void onHandleObtainItem(final Object pItem) {
            ((CandleItemSprite) pItem).reset();
    }

    @Override
    protected final void onHandleRecycleItem(final Object pItem) {
            ((CandleItemSprite) pItem).setIgnoreUpdate(true);
            ((CandleItemSprite) pItem).setVisible(false);
    }

    public CandleItemPool(final CandleScene2 scene, final ITextureRegion pTextureRegion) {
            // The region is only checked for null here. Each sprite takes smokeRegion from the
            // activity instead.
            if(pTextureRegion == null) {
                    throw new IllegalArgumentException("The texture region must not be NULL");
            }
            this.scene = scene;
    }

    @Override
    protected final Object onAllocatePoolItem() {
            final CandleItemSprite spawnable = new CandleItemSprite(scene, scene.activity.vertexBufferManager);
            scene.self.attachChild(spawnable);

            return spawnable;
    }
}
