package com.privanex.candle;

import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.util.adt.pool.GenericPool;

public final class FlameSpritePool extends GenericPool<FlameSprite3> {
	/** The scene. */
	private CandleScene4 scene;
	
	
	/**
	 * Instantiates a new flame sprite pool.
	 *
	 * @param pSceneRef the scene reference
	 * @param pTextureRegion the texture region
	 */
	public FlameSpritePool(CandleScene4 pSceneRef, final ITextureRegion pTextureRegion) {
		super();
		this.scene = pSceneRef;

		// Only the region's presence is checked; new sprites take their texture from the
		// activity's smokeRegion.
		if(pTextureRegion == null) {
			throw new IllegalArgumentException("The texture region must not be NULL");
		}
	}

	@Override
	protected final FlameSprite3 onAllocatePoolItem() {
		FlameSprite3 spark = new FlameSprite3(scene, scene.activity.vertexBufferManager);
		// Each sprite is attached to the root scene once, at allocation; recycling hides it rather
		// than detaching it.
		this.scene.self.attachChild(spark);
		return spark;
	}

	@Override
	protected final void onHandleObtainItem(final FlameSprite3 pFlameSprite) {
		pFlameSprite.reset();
	}

	@Override
	protected final void onHandleRecycleItem(final FlameSprite3 pFlameSprite) {
		// Recycled sprites stop updating and are hidden; reset on obtain turns both back on.
		pFlameSprite.setIgnoreUpdate(true);
		pFlameSprite.setVisible(false);
	}
}
