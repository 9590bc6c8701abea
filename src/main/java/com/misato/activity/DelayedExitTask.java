/*
 * Timer task that runs the main screen's version-check-and-proceed step on the Timer's thread, not
 * the main thread.
 */
package com.misato.activity;

import java.util.TimerTask;

final class DelayedExitTask extends TimerTask {
	final StartupCheckRunnable owner;

	DelayedExitTask(StartupCheckRunnable owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		MainActivity.checkVersionAndProceed(owner.activity);
	}
}
