/*
 * Runnable that sends message 1 to HomeActivity's mainHandler when it runs.
 */
package com.misato.activity;

final class HandlerPostRunnable implements Runnable {
	final HomeActivity activity;

	HandlerPostRunnable(HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		activity.mainHandler.sendEmptyMessage(1);
	}
}
