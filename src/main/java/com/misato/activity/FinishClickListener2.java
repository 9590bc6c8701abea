/*
 * Click listener that closes the invite-contact screen with RESULT_OK, so the caller's result
 * callback receives a success code.
 */
package com.misato.activity;

import android.app.Activity;
import android.view.View;

final class FinishClickListener2 implements View.OnClickListener {
	final InviteContactActivity activity;

	FinishClickListener2(InviteContactActivity inviteContactActivity) {
		this.activity = inviteContactActivity;
	}

	@Override
	public final void onClick(View v) {
		activity.setResult(Activity.RESULT_OK);
		activity.finish();
	}
}
