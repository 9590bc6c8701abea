/*
 * Dialog button that stops any running download by setting the downloader's downloading flag to
 * false, then closes the dialog and finishes HomeActivity.
 */
package com.misato.activity;

import android.content.DialogInterface;

final class ExitDialogClickListener implements DialogInterface.OnClickListener {
	final HomeActivity activity;

	ExitDialogClickListener(HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		if (activity.downloader != null) {
			activity.downloader.setDownloading(false);
		}
		dialog.dismiss();
		activity.finish();
	}
}
