/*
 * Works on the phone's contacts provider for the duplicate screens. queryPerson loads one contact
 * with its phone rows, stripped of formatting so numbers compare as digits, and both editing
 * methods build on it. deleteIfDuplicate removes one phone row only when the same contact holds
 * that number in another row. filterPersons first adds the numbers of the other contacts in a
 * group to the kept one, then deletes their raw contacts. Every cursor is closed before its method
 * returns.
 */
package com.misato.contacts;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;

import com.misato.contacts.bean.Number;
import com.misato.contacts.bean.Person;
import com.misato.util.NetworkUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads contacts for the duplicate screens and deletes or merges them in the phone's contacts.
 */
public final class ContactQuery {
	/**
	 * Deletes the phone row numberId when another row of the same contact holds the same number;
	 * returns the rows deleted.
	 */
	public static int deleteIfDuplicate(Context context, int numberId) {
		// Only the contact id and number of this one row are needed to find the contact's other
		// rows.
		Cursor row = context.getContentResolver().query(Phone.CONTENT_URI,
				new String[] { Phone.CONTACT_ID, Phone.NUMBER }, Phone._ID + " = ?",
				new String[] { String.valueOf(numberId) }, null);
		if (row == null) {
			return 0;
		}
		int others = 0;
		try {
			if (row.moveToFirst()) {
				Person person = queryPerson(context, row.getInt(0));
				// Stripped the same way queryNumbers strips, so a formatted and a bare spelling of
				// one number count as equal.
				String number = NetworkUtil.stripFormatting(row.getString(1));
				for (Number n : (List<Number>) person.phoneNumbers) {
					// Skipping numberId itself: if rows 5 and 9 strip to the same digits,
					// deleteIfDuplicate(5) counts row 9 and deletes 5. A later call for 9 then
					// finds no other row and keeps it, so the last copy always survives.
					if (n.id != numberId && n.number.equals(number)) {
						others++;
					}
				}
			}
		} finally {
			row.close();
		}
		if (others == 0) {
			return 0;
		}
		// Phone rows are Data rows, so the same _ID deletes the row through the Data table.
		return context.getContentResolver().delete(ContactsContract.Data.CONTENT_URI,
				ContactsContract.Data._ID + " = ?", new String[] { String.valueOf(numberId) });
	}

	/**
	 * The contact with its numbers; null when it is no longer on the phone.
	 */
	public static Person queryPerson(Context context, int id) {
		Cursor contact = context.getContentResolver().query(ContactsContract.Contacts.CONTENT_URI,
				new String[] { ContactsContract.Contacts._ID, ContactsContract.Contacts.DISPLAY_NAME,
						ContactsContract.Contacts.PHOTO_ID }, ContactsContract.Contacts._ID + " = ?",
				new String[] { String.valueOf(id) }, null);
		if (contact == null) {
			return null;
		}
		Person person = null;
		try {
			if (contact.moveToFirst()) {
				person = new Person();
				person.personId = contact.getInt(0);
				person.name = contact.getString(1);
				person.photoId = contact.getInt(2);
				// Uses the id asked for, which equals the row's _ID because the query matched on
				// it.
				person.phoneNumbers = queryNumbers(context, id);
			}
		} finally {
			contact.close();
		}
		return person;
	}

	private static List queryNumbers(Context context, int contactId) {
		List numbers = new ArrayList();
		Cursor cursor = context.getContentResolver().query(Phone.CONTENT_URI,
				new String[] { Phone._ID, Phone.NUMBER, Phone.TYPE, Phone.IS_PRIMARY }, Phone.CONTACT_ID + " = ?",
				new String[] { String.valueOf(contactId) }, Phone._ID);
		if (cursor == null) {
			return numbers;
		}
		while (cursor.moveToNext()) {
			Number number = new Number();
			number.id = cursor.getInt(0);
			number.number = NetworkUtil.stripFormatting(cursor.getString(1));
			number.type = cursor.getInt(2);
			number.primary = cursor.getInt(3) != 0;
			numbers.add(number);
		}
		cursor.close();
		return numbers;
	}

	/**
	 * Keeps the person whose index is keepIndex: every other one is deleted, and the numbers left
	 * in its list are added to the kept one first. True when every delete went through.
	 */
	public static boolean filterPersons(Context context, List persons, int keepIndex) {
		Person kept = null;
		// When several persons share keepIndex, the last one wins. When none does, kept stays
		// null, nothing is merged and every person in the list is deleted.
		for (Person person : (List<Person>) persons) {
			if (person.index == keepIndex) {
				kept = person;
			}
		}
		// Numbers are added to the kept contact's first raw contact; -1 when none is found, which
		// turns merging off.
		long rawId = kept == null ? -1 : rawContactOf(context, kept.personId);
		boolean done = true;
		for (Person person : (List<Person>) persons) {
			if (person == kept) {
				continue;
			}
			if (rawId > 0 && person.phoneNumbers != null) {
				for (Number number : (List<Number>) person.phoneNumbers) {
					// holds reads kept's list, which grows just below, so a number held by two
					// deleted persons is inserted only once.
					if (!holds(kept, number.number)) {
						ContentValues values = new ContentValues();
						values.put(ContactsContract.Data.RAW_CONTACT_ID, rawId);
						values.put(ContactsContract.Data.MIMETYPE, Phone.CONTENT_ITEM_TYPE);
						values.put(Phone.NUMBER, number.number);
						values.put(Phone.TYPE, number.type);
						context.getContentResolver().insert(ContactsContract.Data.CONTENT_URI, values);
						kept.phoneNumbers.add(number);
					}
				}
			}
			// Deletes every raw contact of the person. A delete that removes nothing clears done,
			// but the loop still goes on to the rest.
			done &= context.getContentResolver().delete(ContactsContract.RawContacts.CONTENT_URI,
					ContactsContract.RawContacts.CONTACT_ID + " = ?", new String[] { String.valueOf(person.personId) }) > 0;
		}
		return done;
	}

	private static boolean holds(Person person, String number) {
		for (Number n : (List<Number>) person.phoneNumbers) {
			if (n.number.equals(number)) {
				return true;
			}
		}
		return false;
	}

	private static long rawContactOf(Context context, int contactId) {
		Cursor cursor = context.getContentResolver().query(ContactsContract.RawContacts.CONTENT_URI,
				new String[] { ContactsContract.RawContacts._ID }, ContactsContract.RawContacts.CONTACT_ID + " = ?",
				new String[] { String.valueOf(contactId) }, null);
		if (cursor == null) {
			return -1;
		}
		// First raw contact only, or -1 when the contact has none.
		long id = cursor.moveToFirst() ? cursor.getLong(0) : -1;
		cursor.close();
		return id;
	}
}
