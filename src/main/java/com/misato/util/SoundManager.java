/*
 * One shared SoundPool plays up to two sounds at once, and a map from raw resource id to pool
 * sound id makes each resource load only once.
 */
package com.misato.util;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import java.util.HashMap;

/**
 * Short sounds of the app's controls (res/raw), each loaded once into one SoundPool.
 */
public final class SoundManager {
	private static SoundManager instance;
	/**
	 * Two is the stream limit, so a third sound at the same time makes the pool drop one.
	 */
	private final SoundPool pool = new SoundPool(2, AudioManager.STREAM_MUSIC, 0);
	private final HashMap sounds = new HashMap();

	public static SoundManager getInstance() {
		if (instance == null) {
			instance = new SoundManager();
		}
		return instance;
	}

	public void load(Context context, int raw) {
		if (!sounds.containsKey(raw)) {
			sounds.put(raw, pool.load(context, raw, 1));
		}
	}

	/**
	 * play loads on demand, so calling load beforehand is optional; the map's keys and values are
	 * boxed Integers.
	 */
	public void play(Context context, int raw) {
		load(context, raw);
		pool.play((Integer) sounds.get(raw), 1.0f, 1.0f, 0, 0, 1.0f);
	}
}
