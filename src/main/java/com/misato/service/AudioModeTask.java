/*
 * Declares one hook, restoreAudioMode, which each concrete subclass implements.
 */
package com.misato.service;

/**
 * A step taken when the audio mode is given back; the subclass says what it restores.
 */
abstract class AudioModeTask {
	protected abstract void restoreAudioMode();
}
