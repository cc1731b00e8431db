package com.privanex.candle;

/**
 * The analytics trackers of MyApplication.
 */
public enum TrackerType {
	APP_TRACKER
}
