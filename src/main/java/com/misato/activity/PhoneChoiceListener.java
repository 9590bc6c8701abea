/*
 * Confirmation button for sending an SMS from the contact screen. A contact with more than one
 * number gets a type-2 chooser, which InviteOptionClickListener maps to sendSms; otherwise the SMS
 * goes to phoneNumber.
 */
package com.misato.activity;

import android.content.DialogInterface;

final class PhoneChoiceListener implements DialogInterface.OnClickListener {
	final InviteButtonListener owner;

	PhoneChoiceListener(InviteButtonListener buttonListener) {
		this.owner = buttonListener;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		if (owner.activity.contactInfo != null
				&& owner.activity.contactInfo.getItems() != null
				&& owner.activity.contactInfo.getItems().size() > 1) {
			// The items are copied into the array in order and each is cast to String, so the list
			// must hold only strings.
			String []numbers = new String[owner.activity.contactInfo.getItems().size()];
			for (int i = 0; i < owner.activity.contactInfo.getItems().size(); i++) {
				numbers[i] = (String) owner.activity.contactInfo
						.getItems().get(i);
			}
			InviteContactActivity.showNumberDialog(owner.activity, 2, numbers);
		} else {
			InviteContactActivity.sendSms(owner.activity,
					owner.activity.phoneNumber);
		}
	}
}
