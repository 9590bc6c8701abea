/*
 * Each batch requeries all phone rows ordered by _ID and walks only its own window, so batch
 * boundaries follow row positions. running is true from the first batch until the final steps
 * finish, and any thread can read it. The rebuild flag travels with every follow-up message but
 * acts only when first is 0. Between batches control goes back to the handler. The final steps,
 * including the server wait of up to 30 s, run on the thread that handled the last batch.
 */
package com.misato.contacts;

import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.provider.ContactsContract;

import com.misato.database.PersonDao;
import com.misato.model.PagedResult;
import com.misato.service.ContactsService;
import com.misato.util.ContactWriter;
import com.misato.util.Logger;
import com.misato.util.NetworkUtil;

import java.util.ArrayList;

import privateInterface.LoadInterface;

/**
 * Keeps PERSON, the phone contacts who use the app, in step with the phone's contacts. It runs in
 * batches of phone rows on ContactsService.delayHandler (message 4 of the service's handler): each
 * batch brings names, sort keys and photos of known rows up to date; after the last one, rows of
 * removed contacts are dropped, the server names the app's users (added through ContactWriter,
 * dropped by phone), and the end is broadcast.
 */
public final class ContactSyncer {
	/**
	 * Rows per batch. With 120 phone rows, batches start at 0, 50 and 100; the batch at 100 sees
	 * 150 ≥ 120 and finishes the sync.
	 */
	private static final int BATCH = 50;
	private static volatile boolean running = false;

	public static boolean isRunning() {
		return running;
	}

	/**
	 * One batch from the phone row at first; rebuild 1 empties PERSON before the first batch.
	 */
	public static void syncRawContacts(ContactsService service, int first, int rebuild) {
		PersonDao dao = new PersonDao(service);
		if (first == 0) {
			running = true;
			if (rebuild == 1) {
				dao.deleteAll();
			}
		}
		String[] projection = { ContactsContract.CommonDataKinds.Phone._ID,
				ContactsContract.CommonDataKinds.Phone.CONTACT_ID, ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
				ContactsContract.CommonDataKinds.Phone.SORT_KEY_PRIMARY, ContactsContract.CommonDataKinds.Phone.PHOTO_ID };
		Cursor cursor = null;
		int count = 0;
		try {
			cursor = service.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, projection,
					null, null, ContactsContract.CommonDataKinds.Phone._ID);
			if (cursor != null) {
				count = cursor.getCount();
				// moveToPosition fails past the last row, which ends a short final batch early.
				for (int i = first; i < first + BATCH && cursor.moveToPosition(i); i++) {
					// Only rows already in PERSON are refreshed; new phone rows are not added
					// here.
					if (dao.existsByDataId(cursor.getInt(0)) == 1) {
						PagedResult contact = new PagedResult();
						// PagedResult serves as a carrier here: page index holds the contact id,
						// title the name, url the sort key and timestamp the photo id.
						contact.setPageIndex(cursor.getInt(1));
						contact.setTitle(cursor.getString(2));
						contact.setUrl(cursor.getString(3));
						contact.setTimestamp(cursor.getLong(4));
						dao.updatePerson(contact);
					}
				}
			}
		} catch (Exception e) {
			// A failure ends the batch early, but count still decides whether another batch
			// follows. If the query itself failed, count stays 0 and the sync finishes.
			e.printStackTrace();
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		if (first + BATCH < count) {
			// arg1 carries the next start position and arg2 the rebuild flag.
			service.handler.sendMessage(service.handler.obtainMessage(4, first + BATCH, rebuild));
			return;
		}
		dropRemovedContacts(service, dao);
		syncUsers(service);
		// Cleared only after syncUsers returns, so isRunning stays true through the server wait.
		running = false;
		SharedPreferences.Editor editor = NetworkUtil.getPreferences(service, "sim").edit();
		// Clears the stored change flag in prefs "sim" now that the sync is over.
		editor.putBoolean("dataChangeKey", false);
		editor.commit();
		// Two broadcasts announce the end: one with the upload_contact extra, then a plain one.
		Intent changed = new Intent("com.fragment.Broad");
		changed.putExtra("upload_contact", true);
		service.sendBroadcast(changed);
		service.sendBroadcast(new Intent("com.misato.contact.refreeshfinish"));
	}

	/**
	 * Rows whose contact is no longer on the phone.
	 */
	private static void dropRemovedContacts(ContactsService service, PersonDao dao) {
		ArrayList persons = dao.getContacts();
		for (int i = 0; i < persons.size(); i++) {
			int contactId = ((PagedResult) persons.get(i)).getPageIndex();
			// One query per stored contact id. An empty result means the contact was removed; a
			// null cursor leaves the row alone.
			Cursor cursor = service.getContentResolver().query(ContactsContract.Contacts.CONTENT_URI,
					new String[] { ContactsContract.Contacts._ID }, ContactsContract.Contacts._ID + " = ?",
					new String[] { String.valueOf(contactId) }, null);
			if (cursor != null) {
				if (cursor.getCount() == 0) {
					dao.deleteByContactId(contactId);
				}
				cursor.close();
			}
		}
	}

	/**
	 * Asks the server which phones use the app (the account stored in "account") and waits up to
	 * 30 s for the answer.
	 */
	private static void syncUsers(ContactsService service) {
		try {
			String host = NetworkUtil.getInstance().resolveServerAddress();
			if (host == null) {
				return;
			}
			// The connection is closed and reopened for every sync.
			LoadInterface.getInstance().socketClose();
			LoadInterface.getInstance().socketInit(host, 1888, 0, 0, 0, 0);
			if (!NetworkUtil.ensureLoggedIn(service)) {
				return;
			}
			LoadInterface.getInstance().cleanBusiness();
			LoadInterface.getInstance().JieyuhuaBusiness();
			// Polls once a second. After 30 tries it goes on with whatever result holds, which may
			// still be null.
			for (int i = 0; i < 30 && LoadInterface.result == null; i++) {
				Thread.sleep(1000L);
			}
			// "-3" skips adding and dropping users and broadcasts the login-elsewhere action
			// instead.
			if ("-3".equals(LoadInterface.result)) {
				service.sendBroadcast(new Intent("com.misato.account.LoginElsewhere"));
				return;
			}
			ContactWriter writer = new ContactWriter(service);
			for (int i = 0; i < LoadInterface.addTele.size(); i++) {
				// Numbers in addTele go to ContactWriter; numbers in delTele are removed from
				// PERSON by phone.
				writer.addContact((String) LoadInterface.addTele.get(i));
			}
			PersonDao dao = new PersonDao(service);
			for (int i = 0; i < LoadInterface.delTele.size(); i++) {
				dao.deleteByPhone((String) LoadInterface.delTele.get(i));
			}
		} catch (InterruptedException e) {
			Logger.error(ContactSyncer.class.getName(), "sync interrupted");
		}
	}
}
