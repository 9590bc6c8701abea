/*
 * Dispatches taps on the chat menu's rows by view id to the clear-history dialog, the
 * invite-contact screen or a call.
 */
package com.misato.activity;

import android.view.View;

import com.misato.R;

/**
 * The rows of the chat's top-right menu: clear the history, the contact's screen, call. The menu
 * closes first.
 */
final class PopupItemClickListener implements View.OnClickListener {
	final SmsChatActivity activity;

	PopupItemClickListener(SmsChatActivity smschatactivity) {
		activity = smschatactivity;
	}

	@Override
	public final void onClick(View v) {
		// Dismissed for every id, including ids not listed below, which then only close the menu.
		activity.menuPopup.dismiss();
		switch (v.getId()) {
			case R.id.tv_clean_allMessage:
				SmsChatActivity.showClearHistoryDialog(activity);
				break;
			case R.id.tv_idinfo:
				SmsChatActivity.openInviteContact(activity);
				break;
			case R.id.tv_call_user:
				activity.callContact();
				break;
		}
	}
}
