/*
 * Closes the consent dialog held in the shared state when its OK button is pressed.
 */
package com.privanex.candle;

import android.content.DialogInterface;

/**
 * The dialog's OK button: closes the dialog.
 */
final class DialogOkListener implements DialogInterface.OnClickListener {

	private final ConsentDialogState state;

	DialogOkListener(ConsentDialogState dialogState) {
		state = dialogState;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Needs the state's dialog set before any click.
		state.dialog.dismiss();
	}
}
