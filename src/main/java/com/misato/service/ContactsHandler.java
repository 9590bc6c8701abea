/*
 * Runs contact-sync requests for a ContactsService by message code. ContactsObserver and
 * ContactsRefreshReceiver post codes 1, 2 and 3 here. Syncs that need the network either run at
 * once or, when offline, leave a "dataChangeKey" marker in the "sim" preferences.
 */
package com.misato.service;

import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;

import com.misato.util.NetworkUtil;

final class ContactsHandler extends Handler {
	
	final ContactsService service;

	ContactsHandler(ContactsService contactsService) {
		this.service = contactsService;
	}

	@Override
	public final void handleMessage(Message msg) {
		// 0 syncs then reads syncPending, 1 asks for a sync, 2 syncs with a rebuild, 3 clears "sim"
		// first, 4 schedules the next sync batch 50 ms later.
		if (!Thread.currentThread().isInterrupted()) {
			switch (msg.what) {
			case 0:
				NetworkUtil.getInstance();
				if (NetworkUtil.isNetworkAvailable(service)) {
					service.syncContacts(false);
				} else {
					// With no network, the change is only recorded as "dataChangeKey"; this
					// handler does not retry it.
					SharedPreferences.Editor editor = NetworkUtil
							.getPreferences(service.getApplicationContext(), "sim")
							.edit();
					editor.putBoolean("dataChangeKey", true);
					editor.commit();
				}
				// Runs whether or not the sync above happened.
				ContactsService.updateSyncPending(service);
				break;
			case 1:
				ContactsService.onContactsChanged(service);
				break;
			case 2:
				NetworkUtil.getInstance();
				if (NetworkUtil.isNetworkAvailable(service)) {
					service.syncContacts(true);
				} else {
					SharedPreferences.Editor editor = NetworkUtil
							.getPreferences(service.getApplicationContext(), "sim")
							.edit();
					editor.putBoolean("dataChangeKey", true);
					editor.commit();
				}
				break;
			case 3:
				NetworkUtil.getPreferences(service.getApplicationContext(), "sim").edit().clear().commit();
				NetworkUtil.getInstance();
				if (NetworkUtil.isNetworkAvailable(service)) {
					service.syncContacts(false);
				}
				break;
			case 4:
				// arg1 and arg2 go unchanged to ContactSyncer.syncRawContacts, which runs through
				// delayHandler rather than on this handler.
				ContactsService.delayHandler.postDelayed(new ContactsSyncRunnable(this, msg.arg1, msg.arg2), 50L);
				break;
			default:
				break;
			}
		}
	}
}
