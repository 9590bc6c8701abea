/*
 * Click listener that asks the invite-contact screen to add the shown number to contacts; which
 * view was clicked does not matter.
 */
package com.misato.activity;

import android.view.View;

final class InviteClickListener implements View.OnClickListener {
	final InviteContactActivity activity;

	InviteClickListener(InviteContactActivity inviteContactActivity) {
		this.activity = inviteContactActivity;
	}

	@Override
	public final void onClick(View v) {
		InviteContactActivity.addToContacts(activity);
	}
}
