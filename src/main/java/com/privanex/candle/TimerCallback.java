package com.privanex.candle;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;

/**
 * Goes on with startup when the loading scene's timer has passed: with no stored consent the
 * textures and scenes are made and the consent choice is shown, otherwise the background tasks
 * start.
 */
final class TimerCallback implements ITimerCallback {

	private final MainActivity activity;

	TimerCallback(MainActivity mainActivity) {
		activity = mainActivity;
	}

	@Override
	public void onTimePassed(TimerHandler pTimerHandler) {
		if (activity.consentMode == 0) {
			activity.loadTextures();
			activity.initControllers();
			activity.activeSceneName = "consentScene";
			activity.mEngine.setScene(activity.consentScene);
		} else {
			activity.startBackgroundTasks();
		}
	}
}
