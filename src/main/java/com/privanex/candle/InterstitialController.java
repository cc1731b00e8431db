package com.privanex.candle;

/**
 * The preloaded interstitial, an AppBrain interstitial of its own: show() brings back the current
 * scene once it is closed, showOnExit() leaves the app.
 */
final class InterstitialController implements com.appbrain.InterstitialBuilder.Listener {

	private final MainActivity activity;
	private com.appbrain.InterstitialBuilder interstitial;
	boolean isLoaded = false;
	private boolean loading = false;
	private boolean exitOnClose = false;

	InterstitialController(MainActivity mainActivity) {
		activity = mainActivity;
	}

	final boolean isLoading() {
		return loading;
	}

	final void load() {
		loading = true;
		interstitial = com.appbrain.InterstitialBuilder.create();
		interstitial.setListener(this);
	}

	final void show() {
		isLoaded = false;
		interstitial.show(activity);
	}

	final void showOnExit() {
		exitOnClose = true;
		show();
	}

	@Override
	public void onAdLoaded() {
		loading = false;
		isLoaded = true;
	}

	@Override
	public void onAdClosed() {
		if (exitOnClose) {
			activity.finish();
		} else {
			activity.showCurrentScene();
		}
	}
}
