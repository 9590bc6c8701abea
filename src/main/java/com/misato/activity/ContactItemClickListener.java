/*
 * List item listener that treats the clicked item's string form as a phone number and has the
 * invite-contact screen show its confirm dialog for it.
 */
package com.misato.activity;

import android.view.View;
import android.widget.AdapterView;

final class ContactItemClickListener implements AdapterView.OnItemClickListener {
	final InviteContactActivity activity;

	ContactItemClickListener(InviteContactActivity inviteContactActivity) {
		this.activity = inviteContactActivity;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Because toString is used on the adapter item, the adapter must hold items whose string
		// form is the number.
		String number = parent.getItemAtPosition(position).toString();
		InviteContactActivity.showConfirmDialog(activity, number);
	}
}
