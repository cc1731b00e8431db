package com.privanex.candle;

import android.content.DialogInterface;

/**
 * Brings the start scene back, with its banners, once the dialog has closed.
 */
final class DialogDismissListener implements DialogInterface.OnDismissListener {

	private final ConsentDialogState state;

	DialogDismissListener(ConsentDialogState dialogState) {
		state = dialogState;
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		state.activity.activeSceneName = "startScene";
		state.activity.refreshSceneOnUiThread();
	}
}
