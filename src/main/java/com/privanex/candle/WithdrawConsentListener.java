package com.privanex.candle;

import android.view.View;

/**
 * The dialog's link that withdraws consent: personalised ads (mode 1) become non-personalised (2). The mode is saved and recorded, and the dialog closes.
 */
final class WithdrawConsentListener implements View.OnClickListener {

	private final ConsentDialogState state;

	WithdrawConsentListener(ConsentDialogState dialogState) {
		state = dialogState;
	}

	@Override
	public void onClick(View view) {
		state.activity.consentMode = 2;
		state.activity.saveConsentResult("Withdraw Consent");
		state.activity.savePreferences();
		state.dialog.dismiss();
	}
}
