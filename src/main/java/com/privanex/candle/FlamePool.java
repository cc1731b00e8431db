package com.privanex.candle;

import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.util.adt.pool.GenericPool;

/**
 * Flames are created on demand; obtaining calls reset(), recycling hides and freezes them.
 */
public final class FlamePool extends GenericPool {

    private CandleScene scene;

    /**
     * Resets an item taken from the pool to its visible, updating state.
     */
    @Override
    protected void onHandleObtainItem(final Object obtained) {
        ((PooledFlame)obtained).reset();
    } // END onHandleObtainItem

    /**
     * Return item to pool and reset to invisible state
     * @param recycled object to handle
     */
    @Override
    protected void onHandleRecycleItem(final Object recycled) {

        final PooledFlame recycledFlame = (PooledFlame) recycled;
        // Reset to original state
        recycledFlame.setIgnoreUpdate(true);
        recycledFlame.setVisible(false);  
    } // END onHandleRecycleItem

    // Constructor 

    /**
     * Constructs a new pool of flames for the given scene.
     * @param referringScene scene the flames are attached to
     * @param textureRegion texture region, must not be null
     * @throws IllegalArgumentException If textureRegion is NULL
     */
    public FlamePool(CandleScene referringScene, ITextureRegion textureRegion) {
        super();
        scene = referringScene;

        // Only checked, never stored; flames take their texture from activity.smokeRegion.
        if(textureRegion == null)
        {
            throw new IllegalArgumentException("The texture region must not be NULL");
        }
    } // END constructor

    /**
     * Instantiates a new particle and adds it to the engine for rendering
     */
    @Override
    protected Object onAllocatePoolItem() {

        // Each new flame is attached once when allocated; recycling hides rather than detaches, so
        // the child count grows to the most flames alive at once.
        final PooledFlame pooledFlame = new PooledFlame(
            scene, scene.activity.vertexBufferManager);

        // add to scene
        scene.self.attachChild(pooledFlame);

        return pooledFlame;
    } // END onAllocatePoolItem

}
