/*
 * Holds at most one MediaPlayer: each prompt releases the previous player before preparing the
 * next one on the voice-call stream. Microphone mute and audio mode go straight to the
 * AudioManager, so init must run before setMuted, switchMode or reset. callStates records the
 * latest state reported for each call id, with -1 for ids never reported.
 */
package com.misato.service;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.util.SparseIntArray;

import com.misato.R;
import com.misato.util.Logger;

/**
 * The calls' audio: the status prompts (res/raw), the microphone mute and the audio mode.
 */
public final class SipAudioController {
	final SipService service;
	AudioManager audioManager;
	private MediaPlayer player;
	// The state last reported for each call
	private final SparseIntArray callStates = new SparseIntArray();

	public SipAudioController(SipService service) {
		this.service = service;
	}

	public final void init() {
		audioManager = (AudioManager) service.getSystemService(Context.AUDIO_SERVICE);
	}

	/**
	 * Calling (1), answered (5) and ended (6) have a prompt; a looping one plays until
	 * stopRinging.
	 */
	public final void onCallState(int state, boolean loop) {
		if (state == 1)
			play(R.raw.trying, loop);
		else if (state == 5)
			play(R.raw.call_start, loop);
		else if (state == 6)
			play(R.raw.call_end, loop);
	}

	/**
	 * Busy (486), declined (603) and not answered (408) have a prompt. It comes after the call has
	 * ended, when no state follows to stop it, so it plays once.
	 */
	public final void onStatusCode(int code, boolean loop) {
		if (code == 486)
			play(R.raw.busy, false);
		else if (code == 603)
			play(R.raw.reject, false);
		else if (code == 408)
			play(R.raw.timeout, false);
	}

	private void play(int sound, boolean loop) {
		release();
		try {
			AssetFileDescriptor file = service.getResources().openRawResourceFd(sound);
			player = new MediaPlayer();
			player.setAudioStreamType(AudioManager.STREAM_VOICE_CALL);
			// A raw resource is a slice of the package file, so its offset and length are passed
			// with the descriptor. The descriptor may be closed once setDataSource returns.
			player.setDataSource(file.getFileDescriptor(), file.getStartOffset(), file.getLength());
			file.close();
			player.setLooping(loop);
			player.setOnPreparedListener(new PreparedListener(this));
			// Preparation runs without blocking, and the prepared listener takes over once it
			// completes.
			player.prepareAsync();
		} catch (Exception e) {
			Logger.warn("MediaManager", "Cannot play sound " + sound + ": " + e);
			// A failed setup discards any half-built player, so no stale player remains.
			release();
		}
	}

	/**
	 * Stops a looping prompt; a single one plays to its end.
	 */
	public final void stopRinging() {
		if (player != null && player.isLooping())
			release();
	}

	public final void release() {
		if (player != null) {
			player.release();
			player = null;
		}
	}

	public final void pause() {
		if (player != null && player.isPlaying())
			player.pause();
	}

	public final void resume() {
		if (player != null && !player.isPlaying())
			player.start();
	}

	public final void reset() {
		release();
		setMuted(false);
		// Returns to normal mode without touching the speakerphone.
		switchMode(AudioManager.MODE_NORMAL, false);
	}

	public final void setMuted(boolean muted) {
		audioManager.setMicrophoneMute(muted);
	}

	public final int getState(int callId) {
		return callStates.get(callId, -1);
	}

	public final void onCallState(int callId, int state, int lastStatusCode) {
		// Only the state is stored; lastStatusCode is ignored.
		callStates.put(callId, state);
	}

	/**
	 * With a headset plugged in, the sound leaves the speaker.
	 */
	final void switchMode(int mode, boolean plug) {
		audioManager.setMode(mode);
		if (plug)
			audioManager.setSpeakerphoneOn(false);
	}
}
