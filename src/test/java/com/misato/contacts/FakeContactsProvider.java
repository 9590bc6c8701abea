/*
 * Backs the contacts and call-log URIs with an in-memory SQLite database per provider instance,
 * mapping each URI path to a view for reads or a base table for writes. Tests seed contacts
 * through addContact straight into the tables, while calls go through the resolver to the separate
 * call-log instance. The app's own selections, projections and sort orders then run against these
 * tables. Resolver writes send change notifications, and deletes cascade.
 */
package com.misato.contacts;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.CallLog;
import android.provider.ContactsContract;
import android.util.Base64;

import org.robolectric.Robolectric;

/**
 * The phone's contacts and call log for tests (Robolectric has no such providers): SQLite tables
 * behind the ContactsContract and CallLog URIs the app uses, answering its SQL selections as the
 * real providers do.
 */
public class FakeContactsProvider extends ContentProvider {
	static final String PHONE = ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE;
	/** A one-pixel PNG, base64. */
	public static final String PHOTO = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR4nGNoaGgAAAMEAYFL09IQAAAAAElFTkSuQmCC";
	SQLiteDatabase db;

	/** Registers the providers; returns the contacts one. */
	public static FakeContactsProvider install() {
		// Each authority gets its own instance and its own database, so call rows live apart from
		// contacts and must be added through the resolver, as addCall does.
		Robolectric.setupContentProvider(FakeContactsProvider.class, CallLog.AUTHORITY);
		return Robolectric.setupContentProvider(FakeContactsProvider.class, ContactsContract.AUTHORITY);
	}

	/** A contact with its phone numbers; returns its contact id. */
	public long addContact(String name, boolean starred, String... numbers) {
		ContentValues c = new ContentValues();
		c.put("display_name", name);
		c.put("sort_key", name);
		c.put("starred", starred ? 1 : 0);
		// Writes straight to the tables without a change notification, so contacts should be added
		// before the app reads them.
		long id = db.insert("contacts", null, c);
		ContentValues r = new ContentValues();
		r.put("contact_id", id);
		long raw = db.insert("raw_contacts", null, r);
		// Every number becomes a phone data row under the one raw contact; with no numbers, the
		// contact's has_phone_number is 0.
		for (String number : numbers) {
			ContentValues d = new ContentValues();
			d.put("raw_contact_id", raw);
			d.put("mimetype", PHONE);
			d.put("data1", number);
			d.put("data2", 2);
			db.insert("data", null, d);
		}
		return id;
	}

	/** A call log row. */
	public static void addCall(android.content.ContentResolver resolver, String number, long date, int type, int duration) {
		ContentValues v = new ContentValues();
		v.put("number", number);
		v.put("date", date);
		v.put("type", type);
		v.put("duration", duration);
		resolver.insert(CallLog.Calls.CONTENT_URI, v);
	}

	@Override
	public boolean onCreate() {
		// A null path gives an in-memory database that lasts only as long as this provider
		// instance.
		db = SQLiteDatabase.create(null);
		db.execSQL("CREATE TABLE contacts (_id INTEGER PRIMARY KEY, display_name TEXT, sort_key TEXT, photo_id INTEGER DEFAULT 0, starred INTEGER DEFAULT 0)");
		db.execSQL("CREATE TABLE raw_contacts (_id INTEGER PRIMARY KEY, contact_id INTEGER)");
		db.execSQL("CREATE TABLE data (_id INTEGER PRIMARY KEY, raw_contact_id INTEGER, mimetype TEXT, data1 TEXT, data2 INTEGER, is_primary INTEGER DEFAULT 0)");
		db.execSQL("CREATE TABLE calls (_id INTEGER PRIMARY KEY, number TEXT, date INTEGER, type INTEGER, duration INTEGER, new INTEGER, name TEXT)");
		// has_phone_number is a count of phone rows, not a flag: a contact with two numbers reads
		// 2.
		db.execSQL("CREATE VIEW v_contacts AS SELECT c.*, (SELECT count(*) FROM data d JOIN raw_contacts r ON d.raw_contact_id = r._id"
				+ " WHERE r.contact_id = c._id AND d.mimetype = '" + PHONE + "') AS has_phone_number FROM contacts c");
		// One row per phone number, carrying its contact's name, sort key, photo and starred
		// columns, so phone queries can select or sort on them.
		db.execSQL("CREATE VIEW v_phones AS SELECT d._id, d.raw_contact_id, d.mimetype, d.data1, d.data2, d.is_primary, r.contact_id,"
				+ " c.display_name, c.sort_key, c.photo_id, c.starred FROM data d JOIN raw_contacts r ON d.raw_contact_id = r._id"
				+ " JOIN contacts c ON r.contact_id = c._id WHERE d.mimetype = '" + PHONE + "'");
		return true;
	}

	private static String table(Uri uri, boolean read) {
		String path = uri.getPath();
		if (path.startsWith("/calls")) return "calls";
		// Checked before the plain /data prefix, which would otherwise catch it; reads use the
		// joined view and writes use the base table.
		if (path.startsWith("/data/phones")) return read ? "v_phones" : "data";
		if (path.startsWith("/data")) return "data";
		if (path.startsWith("/raw_contacts")) return "raw_contacts";
		if (path.matches("/contacts/\\d+/photo.*")) return null;
		// Any other path, such as /contacts or /contacts/5, is the contacts table, or its view
		// when reading.
		return read ? "v_contacts" : "contacts";
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
		String table = table(uri, true);
		if (table == null) {
			// Every contact has the same one-pixel photo.
			MatrixCursor photo = new MatrixCursor(new String[] { ContactsContract.Contacts.Photo.PHOTO });
			photo.addRow(new Object[] { Base64.decode(PHOTO, Base64.DEFAULT) });
			return photo;
		}
		if (sortOrder != null) {
			// The localized collation is removed so the sort order runs on plain SQLite.
			sortOrder = sortOrder.replace("COLLATE LOCALIZED", "");
		}
		return db.query(table, projection, selection, args, null, null, sortOrder);
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		long id = db.insert(table(uri, false), null, values);
		getContext().getContentResolver().notifyChange(uri, null);
		return Uri.withAppendedPath(uri, String.valueOf(id));
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] args) {
		int n = db.update(table(uri, false), values, selection, args);
		// Always announces Contacts.CONTENT_URI, whatever was updated, so observers of the
		// contacts list see every change.
		getContext().getContentResolver().notifyChange(ContactsContract.Contacts.CONTENT_URI, null);
		return n;
	}

	@Override
	public int delete(Uri uri, String selection, String[] args) {
		int n = db.delete(table(uri, false), selection, args);
		// A contact goes with its last raw contact, as in the real provider.
		db.execSQL("DELETE FROM data WHERE raw_contact_id NOT IN (SELECT _id FROM raw_contacts)");
		db.execSQL("DELETE FROM contacts WHERE _id NOT IN (SELECT contact_id FROM raw_contacts)");
		getContext().getContentResolver().notifyChange(ContactsContract.Contacts.CONTENT_URI, null);
		return n;
	}

	@Override
	public String getType(Uri uri) {
		return null;
	}
}
