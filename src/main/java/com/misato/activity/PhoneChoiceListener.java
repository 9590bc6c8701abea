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
				&& owner.activity.contactInfo.getNumbers() != null
				&& owner.activity.contactInfo.getNumbers().size() > 1) {
			String []numbers = new String[owner.activity.contactInfo.getNumbers().size()];
			for (int i = 0; i < owner.activity.contactInfo.getNumbers().size(); i++) {
				numbers[i] = (String) owner.activity.contactInfo
						.getNumbers().get(i);
			}
			InviteContactActivity.access$800(owner.activity, 2, numbers);
		} else {
			InviteContactActivity.access$1700(owner.activity,
					owner.activity.phoneNumber);
		}
	}
}
