package com.misato.activity;

final class ContactLoadRunnable implements Runnable {
	final InviteContactActivity activity;

	ContactLoadRunnable(InviteContactActivity inviteContactActivity) {
		this.activity = inviteContactActivity;
	}

	@Override
	public final void run() {
		InviteContactActivity.access$700(activity);
	}
}
