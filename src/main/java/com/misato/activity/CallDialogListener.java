/*
 * Dialog button listener that places a phone call to the number given at construction by starting
 * the CALL action from the owning invite-contact screen.
 */
package com.misato.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

final class CallDialogListener implements DialogInterface.OnClickListener {
	final InviteContactActivity activity;
	private final String number;

	CallDialogListener(InviteContactActivity inviteContactActivity, String phoneNumber) {
		this.activity = inviteContactActivity;
		this.number = phoneNumber;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		Uri uri = Uri.parse("tel:" + number);
		// A direct CALL intent dials without a confirmation screen, so the app needs the
		// call-phone permission granted.
		Intent callIntent = new Intent("android.intent.action.CALL", uri);
		activity.startActivity(callIntent);
	}
}
