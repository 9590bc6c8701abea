/*
 * Built with no looper argument, so it runs on the looper of the thread that created it and
 * updates SameContactDetailActivity when work reports back. For message 0 the type adapter is
 * refreshed when it exists, otherwise the number adapter.
 */
package com.misato.activity;

import android.os.Handler;
import android.os.Message;

/**
 * 0: the group is set up, draw it; 1: the delete task is done; 2: it failed.
 */
final class ResultHandler extends Handler {
	final SameContactDetailActivity activity;

	ResultHandler(SameContactDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			if (activity.typeAdapter != null) {
				activity.typeAdapter.notifyDataSetChanged();
			} else if (activity.numberAdapter != null) {
				activity.numberAdapter.notifyDataSetChanged();
			}
			break;
		case 1:
		case 2:
			activity.progressDialog.dismiss();
			// Deleted contacts go back to the list, which drops them from the group.
			if (msg.what == 1 && activity.deletedPersons.size() > 0) {
				activity.returnDeletedResult();
			} else {
				// Also reached on success when nothing was deleted, so showDeleteResult(true)
				// covers that case.
				activity.showDeleteResult(msg.what == 1);
			}
			break;
		default:
			break;
		}
	}
}
