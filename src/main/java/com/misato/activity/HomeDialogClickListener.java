/*
 * Dialog button that only calls setNetworkWatch(false) on HomeActivity and leaves the dialog
 * itself alone.
 */
package com.misato.activity;

import android.content.DialogInterface;

final class HomeDialogClickListener implements DialogInterface.OnClickListener {
	final HomeActivity activity;

	HomeDialogClickListener(HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		this.activity.setNetworkWatch(false);
	}
}
