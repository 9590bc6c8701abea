/*
 * Audio-mode task whose restore step makes no audio call and only logs a debug message when it was
 * built with restoreNormal true.
 */
package com.misato.service;

import com.misato.util.Logger;

final class NormalModeAudioTask extends AudioModeTask {
	
	final SipAudioController manager;
	private final boolean restoreNormal;
	
	NormalModeAudioTask(SipAudioController mediaManager, boolean restoreNormal) {
		manager = mediaManager;
		this.restoreNormal = restoreNormal;
	}

	@Override
	protected final void restoreAudioMode() {
		if(restoreNormal)
			Logger.debug("MediaManager", "set audiomanager to normal in setSoftwareVolume");
	}

}
