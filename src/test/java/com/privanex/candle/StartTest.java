package com.privanex.candle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;

public class StartTest extends AppTestCase {

	@Test
	public void storedConsentReachesTheStartSceneWithEverythingLoaded() throws Exception {
		start(1);
		assertSame(activity.startScene, scene());
		assertEquals("startScene", activity.activeSceneName);
		assertNotNull(activity.vertexBufferManager);
		assertNotNull(activity.font);
		for (String region : new String[] {"A", "B", "C", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"}) {
			assertNotNull(region, MainActivity.class.getField("region" + region).get(activity));
		}
		assertNotNull(activity.atlasRegion);
		assertNotNull(activity.animatedTiledRegion);
		assertEquals(4, activity.scenes.length);
		assertNotNull(activity.homeAdsController);
		assertNotNull(activity.optionsScene);
		assertNotNull(activity.consentScene);
		assertNotNull(activity.adBannerManager);
	}
}
