/*
 * Opens the messaging app addressed to the contact's phone number, with a default share text
 * prefilled.
 */
package com.misato.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import com.misato.R;

final class SendSmsClickListener implements View.OnClickListener {
	final InviteContactActivity activity;

	SendSmsClickListener(InviteContactActivity inviteContactActivity) {
		this.activity = inviteContactActivity;
	}

	@Override
	public final void onClick(View view) {
		// The number goes both into the smsto URI and into the address extra, so apps that read
		// either place get it.
		Uri uri = Uri.parse("smsto:" + activity.phoneNumber);
		Intent smsIntent = new Intent("android.intent.action.SENDTO", uri);
		smsIntent.putExtra("sms_body", activity.getResources().getString(
				R.string.share_defContent));
		smsIntent.putExtra("address", activity.phoneNumber);
		activity.startActivity(smsIntent);
	}
}
