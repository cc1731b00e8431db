package com.privanex.candle;

/**
 * The preloaded interstitial, an AppBrain interstitial of its own: show() brings back the current
 * scene once it is closed, showOnExit() leaves the app.
 */
final class InterstitialController implements com.appbrain.ab.Listener {

	private final MainActivity activity;
	private com.appbrain.ab interstitial;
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
		interstitial = com.appbrain.ab.a();
		interstitial.a(this);
	}

	final void show() {
		isLoaded = false;
		interstitial.b(activity);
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
