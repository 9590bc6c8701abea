package com.misato.activity;

/**
 * Runnable that starts a new PushRegisterThread each time it runs, so registration stays off the
 * caller's thread.
 */
final class PushRegisterRunnable implements Runnable {
	final HomeActivity activity;

	PushRegisterRunnable(HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		new PushRegisterThread(this).start();
	}
}
