/*
 * Waits in the background through waitForProgress(false), then posts an empty message to the
 * service's handler so the download progress is checked again.
 */
package com.misato.service;

import android.os.Message;

final class VersionCheckThread extends Thread {

	 final VersionUpdateHandler handler;

	 VersionCheckThread(VersionUpdateHandler handler) {
		this.handler = handler;
	}

	@Override
	public final void run() {
		this.handler.service.waitForProgress(false);
		Message message = this.handler.service.handler.obtainMessage();
		this.handler.service.handler.sendMessage(message);
	}
}
