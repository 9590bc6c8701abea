/*
 * Reads and writes the STARRED column of the system contacts provider through PagedResult records,
 * where getTotal carries the star and getPageIndex the contact id. loadStarredContacts filters the
 * list ContactHelper returns, and updateStarred writes one record back through the
 * ContentResolver.
 */
package com.misato.database;

import android.content.ContentValues;
import android.content.Context;
import android.provider.ContactsContract;

import com.misato.model.PagedResult;
import com.misato.util.ContactHelper;

import java.util.ArrayList;

/**
 * The phone's starred contacts (ContactsContract STARRED), read and written for the contacts tab,
 * the favourites picker and the contact screen.
 */
public final class StarredContacts {
	/**
	 * Used both for the ContactHelper read and for the ContentResolver write.
	 */
	private final Context context;

	public StarredContacts(Context context) {
		this.context = context;
	}

	/**
	 * The starred ones of ContactHelper.getAllContacts, in its order.
	 */
	public final ArrayList loadStarredContacts() {
		ArrayList list = new ArrayList();
		ArrayList contacts = ContactHelper.getAllContacts(context);
		for (int i = 0; i < contacts.size(); i++) {
			PagedResult contact = (PagedResult) contacts.get(i);
			// Only exactly 1 counts as starred, so a contact with 0 or any other value is left
			// out.
			if (contact.getTotal() == 1) {
				list.add(contact);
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
			// Matches the row by _ID, bound as a string argument, so an id with no row updates
			// nothing. Any exception is printed and swallowed, and the caller gets no sign that
			// the write failed.
			context.getContentResolver().update(ContactsContract.Contacts.CONTENT_URI, values,
					ContactsContract.Contacts._ID + " = ?", new String[] { String.valueOf(contact.getPageIndex()) });
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
