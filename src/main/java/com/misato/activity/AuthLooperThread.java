/*
 * Runs a looper on its own thread and creates the activity's authHandler on it, so that handler's
 * messages are handled away from the UI thread.
 */
package com.misato.activity;

import android.os.Looper;

/**
 * The code check's own looper thread, so AuthVerifyHandler's waits keep off the UI thread.
 */
final class AuthLooperThread extends Thread {
	final FirstLogin2Activity activity;
	int result = 0;

	AuthLooperThread(FirstLogin2Activity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		Looper.prepare();
		// The handler must be made after Looper.prepare to attach to this thread's looper, so
		// authHandler stays null until this thread has started.
		activity.authHandler = new AuthVerifyHandler(this);
		Looper.loop();
	}
}
