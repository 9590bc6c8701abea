/*
 * Turns each content change into message 1 on the service's handler. Any queued message 1 is
 * removed first, so a burst of changes leaves a single request pending.
 */
package com.misato.service;

import android.database.ContentObserver;
import android.os.Handler;

final class ContactsObserver extends ContentObserver {
	final ContactsService service;

	ContactsObserver(ContactsService contactsService, Handler handler) {
		super(handler);
		service=contactsService;
	}

	@Override
	public final void onChange(boolean selfChange) {
		this.service.handler.removeMessages(1);
		this.service.handler.sendEmptyMessage(1);
		super.onChange(selfChange);
	}
}
