/*
 * Polls download progress. Above 99 it cancels notification 0 and stops the service. Otherwise it
 * shows the progress only if it has risen, remembers it, and starts a VersionCheckThread that
 * posts the next check.
 */
package com.misato.service;

import android.os.Handler;
import android.os.Message;

import com.misato.activity.MainActivity;

final class VersionUpdateHandler extends Handler {

	final VersionService service;

	VersionUpdateHandler(VersionService versionService) {

		this.service = versionService;
	}

	@Override
	public final void handleMessage(Message msg) {
		if (MainActivity.downloadProgress > 99) {
			this.service.notificationManager.cancel(0);
			this.service.stopSelf();
		} else {
			// Example: with lastProgress 40 and progress 55, 55 is shown and stored; a second
			// check still at 55 shows nothing new.
			if (MainActivity.downloadProgress > this.service.lastProgress) {
				this.service.showProgress(MainActivity.downloadProgress);
			}

			(new VersionCheckThread(this)).start();

			this.service.lastProgress = MainActivity.downloadProgress;
		}
	}
}
