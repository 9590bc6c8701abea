/*
 * Runnable that saves the update message and then sets up the what's-new pages on the main screen,
 * in that order.
 */
package com.misato.activity;

final class ResumeRunnable implements Runnable {
	final MainActivity activity;

	ResumeRunnable(MainActivity mainActivity) {
		this.activity = mainActivity;
	}

	@Override
	public final void run() {
		MainActivity.saveUpdateMessage(activity);
		activity.setupWhatIsNew();
	}
}
