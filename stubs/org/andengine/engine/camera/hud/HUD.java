package org.andengine.engine.camera.hud;

import org.andengine.entity.scene.Scene;

/**
 * Stand-in for AndEngine's HUD: a scene that the camera puts over every scene, and that takes
 * touches first.
 */
public class HUD extends Scene {
}
