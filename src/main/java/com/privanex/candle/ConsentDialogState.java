package com.privanex.candle;

import android.app.AlertDialog;

/**
 * The consent information dialog and its activity, shared by the dialog's listeners.
 */
final class ConsentDialogState {

	final MainActivity activity;
	AlertDialog dialog;

	ConsentDialogState(MainActivity mainActivity) {
		activity = mainActivity;
	}
}
