/*
 * Wraps ContactsFragment.startRefreshTimer in a Runnable, so it runs on whichever thread executes
 * this.
 */
package com.misato.fragment;

/**
 * Started once from onCreate: schedules the daily refresh.
 */
final class RefreshContactsRunnable implements Runnable {
	final ContactsFragment fragment;

	RefreshContactsRunnable(ContactsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void run() {
		fragment.startRefreshTimer();
	}
}
