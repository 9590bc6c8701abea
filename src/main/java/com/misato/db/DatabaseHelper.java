/*
 * Opens the local SQLite file through SQLiteOpenHelper, which calls onCreate only when the file is
 * first made. onCreate builds the PERSONINFO table and inserts its single row with ID 0, so
 * callers can update that row by ID instead of inserting one.
 */
package com.misato.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The local user's card, table PERSONINFO: one row, ID 0, made with the table and then edited.
 */
public final class DatabaseHelper extends SQLiteOpenHelper {
	private static final String DB_NAME = "misato_personinfo.db";
	private static final int DB_VERSION = 1;

	public DatabaseHelper(Context context) {
		super(context, DB_NAME, null, DB_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE PERSONINFO (ID INTEGER PRIMARY KEY, FULLNAME TEXT, PHONENUM TEXT, ADDRESS TEXT, SIGNATURE TEXT, HEADURL TEXT)");
		// Only ID is set here, so the other columns stay NULL until an update fills them.
		db.execSQL("INSERT INTO PERSONINFO (ID) VALUES (0)");
	}

	/**
	 * Empty, so a higher DB_VERSION would leave the existing table and row unchanged.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	/**
	 * The number of rows changed.
	 */
	public final int update(String table, android.content.ContentValues values, String where, String[] whereArgs) {
		// Each call gets the writable database from the helper, and SQLiteDatabase.update returns
		// 0 when the where clause matches no row.
		return getWritableDatabase().update(table, values, where, whereArgs);
	}
}
