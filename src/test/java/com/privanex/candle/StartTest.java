/*
 * Starts the app with start(1) and checks that the activity reached the start scene with its font,
 * vertex buffer manager, texture regions, four candle scenes and the other scenes created. The
 * regions are read by name through reflection, so each must be a public field of MainActivity.
 */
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
		// getField finds only public fields, so a missing name throws NoSuchFieldException and
		// fails the test; when a region is null, its name becomes the assertion message.
		for (String region : new String[] {"flameRegion", "smokeRegion", "bannerRegion", "loadingRegion", "regionH", "regionI", "regionJ", "regionK", "regionL", "regionM", "sirenRegion", "magicWandRegion", "regionP", "closeRegion", "tiltRegion", "regionS", "regionT", "regionU", "regionV", "regionW", "regionX", "backgroundRegion", "flashRegion"}) {
			assertNotNull(region, MainActivity.class.getField(region).get(activity));
		}
		assertNotNull(activity.atlasRegion);
		assertNotNull(activity.animatedTiledRegion);
		assertEquals(4, activity.scenes.length);
		assertNotNull(activity.pauseScene);
		assertNotNull(activity.optionsScene);
		assertNotNull(activity.consentScene);
		assertNotNull(activity.adBannerManager);
	}
}
