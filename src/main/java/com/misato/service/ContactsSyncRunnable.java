/*
 * Carries the two arguments of ContactsHandler's message 4, so that ContactSyncer.syncRawContacts
 * can run later with that handler's service.
 */
package com.misato.service;

import com.misato.contacts.ContactSyncer;

final class ContactsSyncRunnable implements Runnable {

	final ContactsHandler owner;
	private final int arg1;
	private final int arg2;


	ContactsSyncRunnable(ContactsHandler contactsHandler, int arg1, int arg2) {
		owner = contactsHandler;
		this.arg1 = arg1;
		this.arg2 = arg2;
	}

	@Override
	public final void run() {

		ContactSyncer.syncRawContacts(owner.service, arg1, arg2);
	}
}
