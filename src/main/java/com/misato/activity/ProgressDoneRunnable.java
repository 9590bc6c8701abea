/*
 * Runnable that starts installation of the downloaded update on the main screen, reaching the
 * activity through the progress handler.
 */
package com.misato.activity;

final class ProgressDoneRunnable implements Runnable {
	final DownloadProgressHandler2 owner;

	ProgressDoneRunnable(DownloadProgressHandler2 owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		MainActivity.installApk(owner.activity);
	}
}
