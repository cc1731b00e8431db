/*
 * Drives the first-run consent scene and the privacy information dialog through the live activity,
 * and checks what each choice leaves in preferences and on screen. The first test clears
 * preferences for each mode, taps one of three choice labels, waits for the start scene and checks
 * the stored mode and result text. A final start then shows that a stored choice skips the consent
 * scene. The second test opens the dialog from the PRIVACY label and finds its rows by exact text
 * with a recursive view search, switching the mode back and forth and following both page links.
 */
package com.privanex.candle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.andengine.entity.text.Text;
import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The first-run consent choice and the consent information dialog.
 */
public class ConsentTest extends AppTestCase {

	@Test
	public void eachFirstRunChoiceIsStoredAndReachesTheStartSceneAndARestartAsksNothing() {
		String[] choices = {"I accept", activityString(R.string.if_you_dont_want), activityString(R.string.if_you_are_under)};
		for (int mode = 1; mode <= 3; mode++) {
			// Clearing preferences before each start makes every pass a first run, so the consent
			// scene shows again although the previous pass stored a mode.
			prefs().edit().clear().commit();
			start(0);
			assertSame(activity.consentScene, scene());
			// Child 0 holds the consent text; newlines become spaces so that wrapped text can
			// still be compared with the plain resource string.
			String shown = ((Text) scene().getChildByIndex(0)).getText().toString().replace('\n', ' ');
			assertTrue(shown, shown.startsWith(activity.getString(R.string.consent_text)));

			tapLabel(choices[mode - 1]);
			idleUntil(() -> "startScene".equals(activity.activeSceneName));
			assertSame(activity.startScene, scene());
			assertEquals(mode, activity.consentMode);
			assertEquals(mode, prefs().getInt("consentMode", 0));
			assertTrue(prefs().getString("consentResult", "").contains("Chosen_option: " + choices[mode - 1] + " Date_of_choice"));
			// Destroying the activity lets the next start build a fresh one from the same
			// preferences.
			controller.pause().stop().destroy();
		}
		// The loop's last pass stored mode 3, so this start goes straight to the start scene with
		// that mode.
		start(0);
		assertSame(activity.startScene, scene());
		assertEquals(3, activity.consentMode);
	}

	static String activityString(int id) {
		return org.robolectric.RuntimeEnvironment.getApplication().getString(id);
	}

	static TextView link(AlertDialog dialog, String text) {
		return find(dialog.getWindow().getDecorView(), text);
	}

	/**
	 * Depth-first search returning the first TextView, in child order, whose text equals the
	 * string exactly, or null when none does. Most dialog rows begin with a newline, so callers
	 * pass "\n..." for those.
	 */
	static TextView find(View view, String text) {
		if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
			return (TextView) view;
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				TextView found = find(((ViewGroup) view).getChildAt(i), text);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/**
	 * Needs the start scene with its PRIVACY label on screen; the dialog is taken as the latest
	 * one shown, and the activity names its scene alertDialogScene while it is open.
	 */
	AlertDialog openInformation() {
		tapLabel("PRIVACY");
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertEquals("alertDialogScene", activity.activeSceneName);
		return dialog;
	}

	@Test
	public void informationDialogShowsTheStatusAndLinksAndSwitchesTheMode() {
		start(1);
		AlertDialog dialog = openInformation();
		// In mode 1 only Withdraw Consent is offered and the banner stays hidden; withdrawing
		// closes the dialog, shows the banner and stores mode 2.
		assertNotNull(link(dialog, "\nAds status: personalised"));
		assertNull(link(dialog, "\nGive Consent"));
		assertEquals(View.INVISIBLE, activity.bannerAdView.getVisibility());
		link(dialog, "\nWithdraw Consent").performClick();
		idle(40);
		assertFalse(dialog.isShowing());
		assertEquals("startScene", activity.activeSceneName);
		assertEquals(View.VISIBLE, activity.bannerAdView.getVisibility());
		assertEquals(2, prefs().getInt("consentMode", 0));
		assertTrue(prefs().getString("consentResult", "").contains("Chosen_option: Withdraw Consent"));

		dialog = openInformation();
		// In mode 2 Give Consent replaces Withdraw Consent, so each mode lists only the opposite
		// action.
		assertNotNull(link(dialog, "\nAds status: non-personalised"));
		assertNull(link(dialog, "\nWithdraw Consent"));
		ShadowActivity shadow = shadowOf(activity);
		// Both links start an ACTION_VIEW intent for result with the same request code and differ
		// only in URL; the EULA row has no leading newline.
		link(dialog, "\nPrivacy Policy").performClick();
		ShadowActivity.IntentForResult page = shadow.getNextStartedActivityForResult();
		assertEquals(Intent.ACTION_VIEW, page.intent.getAction());
		assertEquals(activity.getString(R.string.privacy_policy_url), page.intent.getDataString());
		assertEquals(672491, page.requestCode);
		link(dialog, "EULA").performClick();
		page = shadow.getNextStartedActivityForResult();
		assertEquals(activity.getString(R.string.eula_url), page.intent.getDataString());
		assertEquals(672491, page.requestCode);

		link(dialog, "\nGive Consent").performClick();
		idle(40);
		assertEquals(1, prefs().getInt("consentMode", 0));
		dialog = openInformation();
		// The positive button only closes the dialog and returns to the start scene.
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle(40);
		assertFalse(dialog.isShowing());
		assertEquals("startScene", activity.activeSceneName);
	}
}
