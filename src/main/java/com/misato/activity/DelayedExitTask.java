package com.misato.activity;

import java.util.TimerTask;

final class DelayedExitTask extends TimerTask {
	final StartupCheckRunnable owner;

	DelayedExitTask(StartupCheckRunnable owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		MainActivity.access$800(owner.activity);
	}
}
