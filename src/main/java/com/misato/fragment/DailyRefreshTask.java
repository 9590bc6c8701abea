/*
 * Because this is a TimerTask, run executes on the Timer's own background thread, and all it does
 * is call ContactsFragment.refreshContacts.
 */
package com.misato.fragment;

import java.util.TimerTask;

/**
 * The daily reconciliation of the app's users with the server.
 */
final class DailyRefreshTask extends TimerTask {
	final ContactsFragment fragment;

	DailyRefreshTask(ContactsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void run() {
		fragment.refreshContacts();
	}
}
