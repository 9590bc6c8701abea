/*
 * Gives FirstLogin2Activity a thread with its own looper; verifyHandler is built inside run, so
 * its login messages run on this thread, and it stays null until run starts.
 */
package com.misato.activity;

import android.os.Looper;

final class LoginLooperThread extends Thread {
	final FirstLogin2Activity activity;
	boolean running = true;

	LoginLooperThread(FirstLogin2Activity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		Looper.prepare();
		activity.verifyHandler = new UserVerifyHandler(this);
		Looper.loop();
	}
}
