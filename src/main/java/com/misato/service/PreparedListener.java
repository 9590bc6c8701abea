/*
 * Starts a MediaPlayer as soon as it finishes preparing, first logging the controller's current
 * audio mode and speakerphone state for debugging.
 */
package com.misato.service;

import android.media.MediaPlayer;
import com.misato.util.Logger;

final class PreparedListener implements MediaPlayer.OnPreparedListener {
	final SipAudioController manager;
	
	PreparedListener(SipAudioController mediaManager) {
		manager = mediaManager;
	}

	@Override
	public final void onPrepared(MediaPlayer mediaplayer) {
	        Logger.debug("MediaManager", "onPrepared when:" + manager.audioManager.getMode() + " " + manager.audioManager.isSpeakerphoneOn());
	        mediaplayer.start();
	}
}
