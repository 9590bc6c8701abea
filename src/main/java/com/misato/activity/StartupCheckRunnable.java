/*
 * Starts the version check. Without a server connection it sends what 3 to updateHandler.
 * Otherwise it schedules the 200 ms check plus a 10 s Timer whose task proceeds unless cancelTimer
 * has stopped it first.
 */
package com.misato.activity;

import java.util.Timer;

final class StartupCheckRunnable implements Runnable {
	final MainActivity activity;

	StartupCheckRunnable(MainActivity mainActivity) {
		this.activity = mainActivity;
	}

	@Override
	public final void run() {
		if (!activity.connectToServer()) {
			activity.updateHandler.sendEmptyMessage(3);
		} else {
			activity.updateChecker.scheduleCheck(200);
			// Each run puts a new Timer in the field, and cancelTimer on the activity is what
			// stops this fallback.
			activity.timer = new Timer();
			activity.timer.schedule(new DelayedExitTask(this), 10000);
		}
	}
}
