/*
 * Timer task that defers a mode switch by passing the mode and plug flag fixed at construction to
 * the controller's switchMode when it fires.
 */
package com.misato.service;

import java.util.TimerTask;

final class TimedSwitchTask extends TimerTask {
	
	TimedSwitchTask(SipAudioController mediaManager, int mode, boolean plug) {
		manager = mediaManager;
		mMode = mode;
		mPlug = plug;
	}

	@Override
	public final void run() {
		manager.switchMode(mMode, mPlug);
	}

	final SipAudioController manager;
	private final int mMode;
	private final boolean mPlug;
}
