/*
 * Confirm button of the update dialog. A note of "1" downloads from the version info's link, "0"
 * downloads from the fixed default address, and any other note does nothing.
 */
package com.misato.activity;

import android.content.DialogInterface;

import com.misato.model.TextBlock;

final class UpgradeNoticeListener implements DialogInterface.OnClickListener {
	final MainActivity activity;
	private final TextBlock version;

	UpgradeNoticeListener(MainActivity activity, TextBlock version) {
		this.activity = activity;
		this.version = version;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
        // The version info was captured at construction, so a later assignment to verBean does not
        // change what this dialog downloads.
        if ("1".equals(this.version.getNote())) {
           this.activity.showProgressDialog(this.version.getLink());
        } else if ("0".equals(this.version.getNote())) {
           this.activity.showProgressDialog("https://downloads.example/down/abc200.apk");
        }
	}
}
