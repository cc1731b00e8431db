package com.privanex.candle;

import android.view.View;

/**
 * The dialog's link that gives consent: non-personalised ads (mode 2) become personalised (1). The mode is saved and recorded, and the dialog closes.
 */
final class GiveConsentListener implements View.OnClickListener {

	private final ConsentDialogState state;

	GiveConsentListener(ConsentDialogState dialogState) {
		state = dialogState;
	}

	@Override
	public void onClick(View view) {
		state.activity.consentMode = 1;
		state.activity.saveConsentResult("I accept");
		state.activity.savePreferences();
		state.dialog.dismiss();
	}
}
