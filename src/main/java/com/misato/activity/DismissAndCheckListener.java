/*
 * Dialog button listener that closes the dialog, then goes to the home screen when an account
 * exists and otherwise runs the version-check-and-proceed step.
 */
package com.misato.activity;

import android.content.DialogInterface;

final class DismissAndCheckListener implements DialogInterface.OnClickListener {
	final MainActivity activity;

	DismissAndCheckListener(MainActivity mainActivity) {
		this.activity = mainActivity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		if (activity.hasAccount()) {
			activity.startHome();
		} else {
			MainActivity.checkVersionAndProceed(activity);
		}
	}
}
