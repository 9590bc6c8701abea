/*
 * Keeps one SQLiteOpenHelper for the PERSON table, tied to the application context; getInstance is
 * synchronized so threads share it. The table is created once at version 1, and the upgrade hook
 * does nothing.
 */
package com.misato.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens the app users' store, table PERSON. PersonDao and the call screens read its rows by
 * position: 0 DATA_ID (the phone row's id), 1 NAME, 2 PHONE (with +86), 3 STATE, 4 FORMAT_PHONE
 * (the bare number), 5 SORTKEY, 6 CONTACTSID, 7 PHOTO_ID.
 */
public final class ContactsDbHelper extends SQLiteOpenHelper {
	private static final String DB_NAME = "misato_contacts.db";
	private static final int DB_VERSION = 1;
	private static ContactsDbHelper instance = null;
	private final Context context;

	private ContactsDbHelper(Context context) {
		super(context, DB_NAME, null, DB_VERSION);
		this.context = context;
	}

	/**
	 * One opener per application.
	 */
	public static synchronized ContactsDbHelper getInstance(Context context) {
		// A new helper replaces the old one only when the application context differs, compared by
		// identity.
		if (instance == null || instance.context != context.getApplicationContext()) {
			instance = new ContactsDbHelper(context.getApplicationContext());
		}
		return instance;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// No key or index. The column order here is the order of the positions listed above.
		db.execSQL("CREATE TABLE PERSON (DATA_ID INTEGER, NAME TEXT, PHONE TEXT, STATE INTEGER, FORMAT_PHONE TEXT, SORTKEY TEXT, CONTACTSID INTEGER, PHOTO_ID INTEGER)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
}
