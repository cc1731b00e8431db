package com.privanex.candle;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * The dialog's link to the EULA page, opened under request code 672491, which onActivityResult
 * handles.
 */
final class EulaListener implements View.OnClickListener {

	private final ConsentDialogState state;

	EulaListener(ConsentDialogState dialogState) {
		state = dialogState;
	}

	@Override
	public void onClick(View view) {
		state.activity.startActivityForResult(new Intent(Intent.ACTION_VIEW, Uri.parse(state.activity.getString(R.string.eula_url))), 672491);
	}
}
