/*
 * Handler for the invite screen: message 0, sent by LoadPersons once persons is refilled, passes
 * that list to the adapter; other codes are ignored.
 */
package com.misato.activity;

import android.os.Handler;
import android.os.Message;

/**
 * 0: the persons are loaded or filtered; show them.
 */
final class InviteHandler extends Handler {
	final InvitePersonActivity activity;

	InviteHandler(InvitePersonActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		if (msg.what == 0) {
			activity.adapter.setContacts(activity.persons);
		}
	}
}
