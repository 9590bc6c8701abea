/*
 * Runs while started and is never bound. onCreate starts a dedicated thread whose looper backs the
 * static delayHandler, subscribes to contact changes and the refresh broadcast, reads the
 * pending-sync flag and schedules ContactsCheckTask every minute. onDestroy undoes each of these
 * steps. Work reaches ContactsHandler as message codes: 0 syncs now, 1 retries after a running
 * sync, and 4 starts a sync with arg2 as the rebuild flag.
 */
package com.misato.service;

import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.provider.ContactsContract;

import com.misato.contacts.ContactSyncer;
import com.misato.util.NetworkUtil;

import java.util.Timer;

/**
 * Background contact sync: watches the phone's contacts, hears the contacts tab's refresh, and
 * checks every minute whether a sync put off while offline can run now.
 */
public class ContactsService extends Service {
	static int checkCount = 0;
	static boolean wasAvailable = false;
	static boolean syncPending = false;
	/**
	 * Runs the sync batches off the main thread.
	 */
	static Handler delayHandler;

	public Handler handler = new ContactsHandler(this);
	private ContactsObserver observer;
	private ContactsRefreshReceiver refreshReceiver;
	private Timer checkTimer;
	private HandlerThread syncThread;

	/**
	 * The phone's contacts changed: sync them; a change while a sync runs is taken up after it.
	 */
	static void onContactsChanged(ContactsService service) {
		if (ContactSyncer.isRunning()) {
			// The change is offered again a second later, so it is not lost while the syncer is
			// busy.
			service.handler.sendEmptyMessageDelayed(1, 1000L);
		} else {
			service.handler.sendEmptyMessage(0);
		}
	}

	/**
	 * A sync put off while offline is kept in "sim"/dataChangeKey; the check task runs it when the
	 * network returns.
	 */
	static void updateSyncPending(ContactsService service) {
		syncPending = NetworkUtil.getPreferences(service.getApplicationContext(), "sim").getBoolean("dataChangeKey", false);
	}

	/**
	 * Starts a sync unless one runs; rebuild empties PERSON first.
	 */
	final void syncContacts(boolean rebuild) {
		if (!ContactSyncer.isRunning()) {
			handler.sendMessage(handler.obtainMessage(4, 0, rebuild ? 1 : 0));
		}
	}

	@Override
	public void onCreate() {
		super.onCreate();
		syncThread = new HandlerThread("contacts-sync");
		syncThread.start();
		delayHandler = new Handler(syncThread.getLooper());
		observer = new ContactsObserver(this, handler);
		// Passing true also reports changes under URIs that descend from the contacts table.
		getContentResolver().registerContentObserver(ContactsContract.Contacts.CONTENT_URI, true, observer);
		refreshReceiver = new ContactsRefreshReceiver(this);
		registerReceiver(refreshReceiver, new IntentFilter("com.misato.contact.refreesh"));
		updateSyncPending(this);
		checkTimer = new Timer();
		// The first check runs at once, then one runs every 60000 ms.
		checkTimer.schedule(new ContactsCheckTask(this), 0L, 60000L);
	}

	@Override
	public void onDestroy() {
		checkTimer.cancel();
		unregisterReceiver(refreshReceiver);
		getContentResolver().unregisterContentObserver(observer);
		// Quitting the looper drops any batches still queued on delayHandler.
		syncThread.quit();
		super.onDestroy();
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
