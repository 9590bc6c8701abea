package com.misato.service;

import java.util.TimerTask;

final class TimedSwitchTask extends TimerTask {
	
	TimedSwitchTask(MediaManager mediaManager, int i, boolean flag) {
		manager = mediaManager;
		mMode = i;
		// the flag argument is not used; the switch always runs with plug set
		mPlug = true;
	}

	@Override
	public final void run() {
		// Runs on the scheduling Timer's thread with the mode and plug fixed at construction.
		manager.switchMode(mMode, mPlug);
	}

	final MediaManager manager;
	private final int mMode;
	private final boolean mPlug;
}
