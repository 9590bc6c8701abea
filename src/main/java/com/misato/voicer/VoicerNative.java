/*
 * Static JNI bindings to the native voicer library: a recorder opened with a file path and audio
 * format that takes buffers of short samples, then is stopped or cancelled, and a player opened on
 * a path that reports its format, duration and read position and reads samples into a short array.
 * loadLibraries must run before any native call.
 */
package com.misato.voicer;

public class VoicerNative {

    public static void loadLibraries() {
        // stlport_shared is loaded before voicer.
        System.loadLibrary("stlport_shared");
        System.loadLibrary("voicer");
    }

    // recorder
    public static native int voice_recorder_init(String filePath,
                                                 int sampleRate, int channels, int bit, int buffersize);

    public static native int voice_recorder_write(short[] data, int size);

    // record finished
    public static native int voice_recorder_stop();

    // cancel recorder
    public static native int voice_recorder_cancel();

    // player
    public static native int voice_player_init(String path, int freq,
                                               int channels, int bps, int blockAlign);

    public static native int voice_player_getBps();

    public static native int voice_player_getChannels();

    public static native int voice_player_getSampleRate();

    public static native int voice_player_getDuration();

    public static native int voice_player_getReadPos();

    public static native int voice_player_resetReadPos();

    public static native int voice_player_read(short[] array, int size);

    public static native void voice_player_stop();
}
