package com.misato.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract;

import com.misato.model.PagedResult;

import java.util.ArrayList;

/**
 * The phone's starred contacts (ContactsContract STARRED), read and written for the contacts tab,
 * the favourites picker and the contact screen.
 */
public final class StarredContacts {
	private final Context context;

	public StarredContacts(Context context) {
		this.context = context;
	}

	/**
	 * Starred contacts with a number, sorted like ContactHelper.getAllContacts.
	 */
	public final ArrayList loadStarredContacts() {
		ArrayList list = new ArrayList();
		String[] projection = { ContactsContract.Contacts._ID, ContactsContract.Contacts.DISPLAY_NAME,
				ContactsContract.Contacts.SORT_KEY_PRIMARY, ContactsContract.Contacts.PHOTO_ID,
				ContactsContract.Contacts.STARRED };
		Cursor cursor = null;
		try {
			cursor = context.getContentResolver().query(ContactsContract.Contacts.CONTENT_URI, projection,
					ContactsContract.Contacts.HAS_PHONE_NUMBER + " > 0 and " + ContactsContract.Contacts.STARRED + " = ?",
					new String[] { "1" }, ContactsContract.Contacts.SORT_KEY_PRIMARY);
			if (cursor == null) {
				return list;
			}
			while (cursor.moveToNext()) {
				PagedResult contact = new PagedResult();
				contact.setPageIndex(cursor.getInt(0));
				contact.setTitle(cursor.getString(1));
				contact.setUrl(cursor.getString(2));
				contact.setTimestamp(cursor.getInt(3));
				contact.setTotal(cursor.getInt(4));
				list.add(contact);
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return list;
	}

	/**
	 * Writes the contact's star (getTotal, 0 or 1) for its contact id (getPageIndex).
	 */
	public final void updateStarred(PagedResult contact) {
		ContentValues values = new ContentValues();
		values.put(ContactsContract.Contacts.STARRED, Integer.valueOf(contact.getTotal()));
		try {
			context.getContentResolver().update(ContactsContract.Contacts.CONTENT_URI, values,
					ContactsContract.Contacts._ID + " = ?", new String[] { String.valueOf(contact.getPageIndex()) });
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
