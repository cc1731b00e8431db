package com.privanex.candle;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * The dialog's link to the privacy policy page, opened under request code 672491, which onActivityResult
 * handles.
 */
final class PrivacyPolicyListener implements View.OnClickListener {

	private final ConsentDialogState state;

	PrivacyPolicyListener(ConsentDialogState dialogState) {
		state = dialogState;
	}

	@Override
	public void onClick(View view) {
		state.activity.startActivityForResult(new Intent(Intent.ACTION_VIEW, Uri.parse(state.activity.getString(R.string.privacy_policy_url))), 672491);
	}
}
