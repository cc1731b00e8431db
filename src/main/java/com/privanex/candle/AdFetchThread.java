package com.privanex.candle;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/**
 * Fetches the house-ad list into packageList and picks an ad from it. A server that cannot be
 * reached leaves the home banner as it is.
 */
final class AdFetchThread extends Thread {

	private final AdBannerManager manager;

	AdFetchThread(AdBannerManager adBannerManager) {
		manager = adBannerManager;
	}

	@Override
	public void run() {
		try {
			InputStream in = new URL(manager.adListUrl).openStream();
			try {
				manager.adConfig = new AdConfig(in);
			} finally {
				in.close();
			}
			manager.packageList = manager.adConfig.packages;
			manager.pickAndLoadAd();
		} catch (IOException e) {
			MainActivity.logDebug("Home ad list not fetched: " + e);
		}
	}
}
