package com.misato.activity;

/**
 * Runnable that starts a new PushStatusThread every time it runs.
 */
final class PushStatusRunnable implements Runnable {
	final HomeActivity activity;

	PushStatusRunnable(HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		new PushStatusThread(this).start();
	}
}
