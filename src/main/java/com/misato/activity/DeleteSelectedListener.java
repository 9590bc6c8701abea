/*
 * Positive button of the delete confirmation. It shows the screen's progress dialog first, then
 * starts the delete task with the group type, the adapter's selected persons and -1 as the
 * position.
 */
package com.misato.activity;

import android.content.DialogInterface;

/**
 * Confirmed: the checked contacts are deleted.
 */
final class DeleteSelectedListener implements DialogInterface.OnClickListener {
	final SameContactDetailActivity activity;

	DeleteSelectedListener(SameContactDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface d, int which) {
		activity.progressDialog.show();
		activity.startDeleteTask(activity.type, activity.typeAdapter.getSelected(), -1);
	}
}
