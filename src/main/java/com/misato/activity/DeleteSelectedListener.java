package com.misato.activity;

import android.content.DialogInterface;

import com.misato.widget.ConfirmDialog;

/**
 * Confirmed: the checked contacts are deleted.
 */
final class DeleteSelectedListener implements DialogInterface.OnClickListener {
	final SameContactDetailActivity activity;
	private final int reason;
	private final ConfirmDialog dialog;

	DeleteSelectedListener(SameContactDetailActivity activity, int reason, ConfirmDialog dialog) {
		this.activity = activity;
		this.reason = reason;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(DialogInterface d, int which) {
		activity.progressDialog.show();
		activity.startDeleteTask(activity.type, activity.typeAdapter.getSelected(), -1);
	}
}
