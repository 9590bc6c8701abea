/*
 * Timer task for ContactsService. On the first run and every 12th run after it, it stores the
 * current time under "checkin_contacts". On each run, it syncs contacts once if a sync is pending
 * and the network has just come up.
 */
package com.misato.service;

import android.content.SharedPreferences;

import com.misato.util.NetworkUtil;

import java.util.TimerTask;

final class ContactsCheckTask extends TimerTask {

	final ContactsService service;


	ContactsCheckTask(ContactsService contactsService) {
		this.service = contactsService;
	}

	@Override
	public final void run() {
		if (ContactsService.checkCount % 12 == 0) {
			getClass().getName();
			SharedPreferences.Editor editor = NetworkUtil.getPreferences(this.service, "checkin").edit();
			editor.putLong("checkin_contacts", System.currentTimeMillis());
			editor.commit();
		}
		boolean available = NetworkUtil.isNetworkAvailable(this.service.getApplicationContext());
		// wasAvailable is updated after this check, so a sync fires only when the network goes
		// from unavailable to available, not on every online run.
		if (available && !ContactsService.wasAvailable && ContactsService.syncPending) {
			this.service.syncContacts(false);
			ContactsService.syncPending = false;
		}
		ContactsService.wasAvailable = available;
		ContactsService.checkCount++;
	}
}
