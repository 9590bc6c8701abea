package com.misato.activity;

import android.content.Intent;

import com.misato.service.ContactsService;

/**
 * Starts ContactsService from HomeActivity and keeps the intent in contactsServiceIntent; the new
 * ContactsService instance only supplies its class for the intent.
 */
final class StartContactsServiceTask implements Runnable {
	final HomeActivity activity;

	StartContactsServiceTask(HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		ContactsService contactsService = new ContactsService();
		activity.contactsServiceIntent = new Intent(activity, contactsService.getClass());
		activity.startService(activity.contactsServiceIntent);
	}
}
