/*
 * Closes a HomeActivity dialog and clears activity.alertDialog, so the activity no longer points
 * at the closed dialog.
 */
package com.misato.activity;

import android.content.DialogInterface;

final class DismissDialogClickListener implements DialogInterface.OnClickListener {
	final HomeActivity activity;

	DismissDialogClickListener(HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		activity.alertDialog = null;
	}
}
