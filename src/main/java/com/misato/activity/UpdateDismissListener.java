/*
 * Cancel button of the download dialog. It stops the downloader if one was created, closes the
 * dialog and continues the start-up flow.
 */
package com.misato.activity;

import android.content.DialogInterface;

final class UpdateDismissListener implements DialogInterface.OnClickListener {
	final MainActivity activity;

	UpdateDismissListener(MainActivity mainActivity) {
		this.activity = mainActivity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		if (activity.downloader != null) {
			activity.downloader.setDownloading(false);
		}
		dialog.dismiss();
		MainActivity.checkVersionAndProceed(activity);
	}
}
