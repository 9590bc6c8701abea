/*
 * Plays one of five fixed call-progress tones on the voice-call audio stream on its own thread, so
 * the wait for the tone to finish never blocks the caller. The constructor only stores the tone
 * id. run maps the id to a tone type, volume and duration, creates a generator, starts the tone,
 * sleeps, then stops and releases the generator.
 */
package com.misato.service;

import android.media.AudioManager;
import android.media.ToneGenerator;
import android.os.SystemClock;
import com.misato.util.Logger;

final class InCallTonePlayer extends Thread {
    
	final SipAudioController manager;
    
	InCallTonePlayer(SipAudioController mediaManager, int toneId) {
    	super();
        this.toneId = toneId;
        manager = mediaManager;
    }

    @Override
    public final void run() {
        Logger.debug("MediaManager", (new StringBuilder("InCallTonePlayer.run(toneId = ")).append(toneId).append(")...").toString());
        // Each valid id sets all three values. For example, id 2 gives the busy tone at volume 80
        // for 4000 ms.
        int toneType = 0;
        int volume = 0;
        int duration = 0;
        // An unknown id throws before a generator exists.
        switch (toneId) {
            case 1:
                duration = 5000;
                toneType = ToneGenerator.TONE_SUP_CALL_WAITING;
                volume = 80;
                break;
            case 2:
                toneType = ToneGenerator.TONE_SUP_BUSY;
                volume = 80;
                duration = 4000;
                break;
            case 3:
                toneType = ToneGenerator.TONE_SUP_CONGESTION;
                volume = 80;
                duration = 4000;
                break;
            case 4:
                toneType = ToneGenerator.TONE_PROP_ACK;
                volume = 80;
                duration = 1000;
                break;
            case 5:
                toneType = ToneGenerator.TONE_PROP_PROMPT;
                volume = 50;
                duration = 2000;
                break;
            default:
                throw new IllegalArgumentException((new StringBuilder("Bad toneId: ")).append(toneId).toString());
        }
        ToneGenerator tonegenerator = null;
        // A creation failure is logged and the tone is skipped by returning, rather than letting
        // the exception end the thread.
        try {
            tonegenerator = new ToneGenerator(AudioManager.STREAM_VOICE_CALL, volume);
        } catch (RuntimeException runtimeexception) {
            Logger.warn("MediaManager", (new StringBuilder("InCallTonePlayer: Exception caught while creating ToneGenerator: ")).append(runtimeexception).toString());
            tonegenerator = null;
        }
        if (tonegenerator == null)
            return;
        tonegenerator.startTone(toneType);
        // Only this thread sleeps, and the tone keeps sounding until stopTone is called.
        SystemClock.sleep(duration);
        tonegenerator.stopTone();
        Logger.verbose("MediaManager", "- InCallTonePlayer: done playing.");
        tonegenerator.release();
    }

    /**
     * Holds the id fixed at construction; only 1 to 5 are accepted, checked when run starts.
     */
    private int toneId;
}
