/*
 * Handles the call and message buttons on the contact screen using the activity's matched numbers.
 * With one number it acts on that number directly; with several it opens a chooser dialog.
 */
package com.misato.activity;

import android.view.View;

import com.misato.R;

final class ContactActionListener implements View.OnClickListener {
	final InviteContactActivity activity;

	ContactActionListener(InviteContactActivity inviteContactActivity) {
		this.activity = inviteContactActivity;
	}

	@Override
	public final void onClick(View view) {
		switch (view.getId()) {
		case R.id.freecall:
			// A null or empty matchedNumbers does nothing. The chooser reads matchedNumberArray,
			// which must hold the same numbers as the list.
			if (activity.matchedNumbers != null
					&& activity.matchedNumbers.size() > 0) {
				if (activity.matchedNumbers.size() > 1) {
					// Type 0 is the code InviteOptionClickListener maps to callNumber; the 1 used
					// below maps to openSmsChat.
					InviteContactActivity.showNumberDialog(activity,
							0, activity.matchedNumberArray);
				} else {
					InviteContactActivity.callNumber(activity,
							(String) activity.matchedNumbers.get(0));
				}
			}
			break;
		case R.id.freemess:
			if (activity.matchedNumbers != null
					&& activity.matchedNumbers.size() > 0) {
				if (activity.matchedNumbers.size() > 1) {
					InviteContactActivity.showNumberDialog(activity,
							1, activity.matchedNumberArray);
				} else {
					InviteContactActivity.openSmsChat(activity,
							(String) activity.matchedNumbers.get(0));
				}
			}
			break;
		}
	}
}
