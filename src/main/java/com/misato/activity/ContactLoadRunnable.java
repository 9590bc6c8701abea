/*
 * Runnable wrapper that lets the invite-contact screen's contact loading be posted to a handler or
 * a thread.
 */
package com.misato.activity;

final class ContactLoadRunnable implements Runnable {
	final InviteContactActivity activity;

	ContactLoadRunnable(InviteContactActivity inviteContactActivity) {
		this.activity = inviteContactActivity;
	}

	@Override
	public final void run() {
		InviteContactActivity.loadContact(activity);
	}
}
