package com.unity3d.services.banners.view;

/**
 * Stand-in for the Unity banner position: where a banner is placed on screen.
 */
public enum BannerPosition {
	TOP_CENTER
}
