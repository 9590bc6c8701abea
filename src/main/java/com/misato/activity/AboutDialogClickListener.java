/*
 * Button handler for the about screen's dialog: it stops any running download through the
 * activity's downloader, closes the dialog, and makes the version button clickable and enabled
 * again.
 */
package com.misato.activity;

import android.content.DialogInterface;

final class AboutDialogClickListener implements DialogInterface.OnClickListener {
	final AboutActivity activity;

	AboutDialogClickListener(AboutActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		if (activity.downloader != null) {
			activity.downloader.setDownloading(false);
		}
		dialog.dismiss();
		activity.versionButton.setClickable(true);
		activity.versionButton.setEnabled(true);
	}
}
