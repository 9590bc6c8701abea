/*
 * Keeps chats in SQLite, one table per chat, named by normalize so a number with or without +86 or
 * the s prefix maps to one table. Every per-chat method resolves that name through existing first.
 * When the table is missing, it does nothing or returns an empty cursor or a default.
 * insertMessage creates the table when needed and refreshes CHATINDEX. Per-message getters and
 * setters find rows by STATUS; when several rows share it, the readers take the newest by rowid.
 * CLOCKTABLE, UNREADTABLE and CHATINDEX are shared tables outside any chat.
 */
package com.misato.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import com.misato.model.NotifyMessage;

/**
 * The message store. Each chat has a table named "s" plus its number(s). Callers read its columns
 * by position:
 * 0 STATUS (message id), 1 PRIORITY, 2 TIME (millisecond string), 3 TEXT, 4 UNREAD (1 = not yet
 * read), 5 SENDSTATE (displayCount), 6 TYPE (0 own, 1 received), 7 CATEGORY, 8 PATH1 (small image,
 * sourceName), 9 SOURCEURL (big image), 10 LOAD1 (delay), 11 LOAD2 (repeat), 12 CONTENT (recipients
 * of own rows, downloaded big image of received rows), 13 EXTRA (interval).
 * LOAD1 and LOAD2 hold 0 for nothing yet, 1 for stored and 2 for done (upload or download given
 * up, image destroyed).
 * CLOCKTABLE links alarms to messages. The last row of UNREADTABLE holds the unread total in
 * column 1. CHATINDEX lists the chats.
 */
public final class MessageDatabase extends SQLiteOpenHelper
{
	private static final String DB_NAME = "misato_sms.db";
	private static final int DB_VERSION = 1;
	/**
	 * Same order as the columns in createTable and the positions callers read. queryRows builds
	 * its empty cursor from these names, so positions stay valid for chats without a table.
	 */
	private static final String[] COLUMNS = { "STATUS", "PRIORITY", "TIME", "TEXT", "UNREAD",
			"SENDSTATE", "TYPE", "CATEGORY", "PATH1", "SOURCEURL", "LOAD1", "LOAD2", "CONTENT", "EXTRA" };

	public MessageDatabase(Context context)
	{
		super(context, DB_NAME, null, DB_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db)
	{
		db.execSQL("CREATE TABLE CLOCKTABLE (CLOCKID INTEGER, TABLENAME TEXT, MSGID INTEGER)");
		db.execSQL("CREATE TABLE UNREADTABLE (_id INTEGER PRIMARY KEY AUTOINCREMENT, COUNT INTEGER)");
		// Callers read the last row and then write a new one, so there is always a row to read.
		db.execSQL("INSERT INTO UNREADTABLE (COUNT) VALUES (0)");
		// The primary key on TABLENAME lets registerIndex replace a chat's row instead of adding a
		// second one.
		db.execSQL("CREATE TABLE CHATINDEX (TABLENAME TEXT PRIMARY KEY, TIME INTEGER)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
	{
	}

	/**
	 * "138", "s138", "+86138" and "s+86138" all give "s138". Null or empty gives null.
	 */
	private static String normalize(String table)
	{
		if (TextUtils.isEmpty(table))
			return null;
		// Strips one leading s, then a +86: "s+86138" becomes "+86138", then "138", and so "s138".
		String name = table.startsWith("s") ? table.substring(1) : table;
		if (name.startsWith("+86"))
			name = name.substring(3);
		return "s" + name;
	}

	private static String quote(String name)
	{
		// Doubles inner quotes before wrapping: a"b becomes "a""b".
		return "\"" + name.replace("\"", "\"\"") + "\"";
	}

	private static String[] args(int id)
	{
		return new String[] { String.valueOf(id) };
	}

	/**
	 * The quoted name of the chat's table, or null when the chat has no table.
	 */
	private static String existing(SQLiteDatabase db, String table)
	{
		String name = normalize(table);
		if (name == null)
			return null;
		// sqlite_master stores the name without quotes, so the unquoted form is matched here.
		Cursor cursor = db.rawQuery("SELECT 1 FROM sqlite_master WHERE type = 'table' AND name = ?",
				new String[] { name });
		try {
			// The quoted form is returned because callers paste it into SQL text.
			return cursor.getCount() > 0 ? quote(name) : null;
		} finally {
			cursor.close();
		}
	}

	/**
	 * Rows of a chat in insertion order. A chat without a table gives an empty cursor.
	 */
	private Cursor queryRows(String table, String where, String[] whereArgs)
	{
		SQLiteDatabase db = getReadableDatabase();
		String name = existing(db, table);
		// An empty MatrixCursor lets callers iterate and close without a null check.
		if (name == null)
			return new MatrixCursor(COLUMNS);
		// where is pasted as text while its values go through whereArgs; ORDER BY rowid makes
		// moveToLast land on the newest row.
		return db.rawQuery("SELECT * FROM " + name + (where == null ? "" : " WHERE " + where)
				+ " ORDER BY rowid", whereArgs);
	}

	private int readInt(String table, int id, int column, int missing)
	{
		Cursor cursor = queryRows(table, "STATUS = ?", args(id));
		try {
			// When several rows share the id, the newest one is read; missing comes back for no
			// row or no table.
			return cursor.moveToLast() ? cursor.getInt(column) : missing;
		} finally {
			cursor.close();
		}
	}

	private int count(String table, String where)
	{
		Cursor cursor = queryRows(table, where, null);
		try {
			return cursor.getCount();
		} finally {
			cursor.close();
		}
	}

	private void update(String table, ContentValues values, String where, String[] whereArgs)
	{
		SQLiteDatabase db = getWritableDatabase();
		String name = existing(db, table);
		// A missing table makes the update a silent no-op.
		if (name != null)
			db.update(name, values, where, whereArgs);
	}

	private void updateRow(String table, int id, String column, int value)
	{
		ContentValues values = new ContentValues();
		values.put(column, value);
		update(table, values, "STATUS = ?", args(id));
	}

	private void delete(String table, String where, String[] whereArgs)
	{
		SQLiteDatabase db = getWritableDatabase();
		String name = existing(db, table);
		if (name != null)
			db.delete(name, where, whereArgs);
	}

	/**
	 * Runs SQL as given: no name normalizing or quoting.
	 */
	public Cursor rawQuery(String sql)
	{
		return getReadableDatabase().rawQuery(sql, null);
	}

	public void execSql(String sql)
	{
		getWritableDatabase().execSQL(sql);
	}

	public void createTable(String table)
	{
		String name = normalize(table);
		// IF NOT EXISTS lets insertMessage call this for every message. The column order must
		// match COLUMNS and the positions in the class comment.
		if (name != null)
			getWritableDatabase().execSQL("CREATE TABLE IF NOT EXISTS " + quote(name)
					+ " (STATUS INTEGER, PRIORITY INTEGER, TIME TEXT, TEXT TEXT, UNREAD INTEGER,"
					+ " SENDSTATE INTEGER, TYPE INTEGER, CATEGORY INTEGER, PATH1 TEXT, SOURCEURL TEXT,"
					+ " LOAD1 INTEGER, LOAD2 INTEGER, CONTENT TEXT, EXTRA INTEGER)");
	}

	/**
	 * Appends the message, creating the chat's table if needed, and moves the chat to the top of
	 * the index. Received messages (type 1) and notices (category 1, as NotifyMessage.create makes
	 * them) start unread; the user's own ones (category 0) start read. The payload is the time; one
	 * that is not a millisecond string is replaced by the current time, since readers parse it.
	 */
	public void insertMessage(String table, NotifyMessage message)
	{
		String name = normalize(table);
		if (name == null)
			return;
		// Passing the normalized name is fine, because normalize of "s138" is again "s138".
		createTable(name);
		String time = message.getPayload();
		// Kept only when it is all digits and at least ten long: "0123456789" stays, while "12345"
		// or a null payload becomes the current time.
		if (time == null || time.length() < 10 || !TextUtils.isDigitsOnly(time))
			time = String.valueOf(System.currentTimeMillis());
		ContentValues values = new ContentValues();
		values.put("STATUS", message.getStatus());
		values.put("PRIORITY", message.getPriority());
		values.put("TIME", time);
		values.put("TEXT", message.getText());
		// UNREAD is 1 when the message is received (type 1) or a notice (category 1), and 0
		// otherwise.
		values.put("UNREAD", message.getType() == 1 || message.getCategory() == 1 ? 1 : 0);
		values.put("SENDSTATE", message.getDisplayCount());
		values.put("TYPE", message.getType());
		values.put("CATEGORY", message.getCategory());
		values.put("PATH1", message.getSourceName());
		values.put("SOURCEURL", message.getSourceUrl());
		values.put("LOAD1", message.getDelay());
		values.put("LOAD2", message.getRepeat());
		values.put("CONTENT", message.getContent());
		values.put("EXTRA", message.getInterval());
		// The table name is quoted here as in every other use of a chat table.
		getWritableDatabase().insert(quote(name), null, values);
		// Runs after the insert, so the index time follows the newest message.
		registerIndex(name);
	}

	public Cursor queryAllMessages(String table)
	{
		return queryRows(table, null, null);
	}

	/**
	 * The rows of message id in the chat of number.
	 */
	public Cursor queryMessage(String number, int id)
	{
		return queryRows(number, "STATUS = ?", args(id));
	}

	public boolean containsMessage(String number, String text)
	{
		if (text == null)
			return false;
		// Exact text match only.
		Cursor cursor = queryRows(number, "TEXT = ?", new String[] { text });
		try {
			return cursor.getCount() > 0;
		} finally {
			cursor.close();
		}
	}

	/**
	 * The message id of the newest row, or -1 for an empty chat.
	 */
	public int getLastId(String table)
	{
		Cursor cursor = queryRows(table, null, null);
		try {
			// Column 0 is STATUS, the message id.
			return cursor.moveToLast() ? cursor.getInt(0) : -1;
		} finally {
			cursor.close();
		}
	}

	/**
	 * The time of the newest row. An empty chat gives thirteen zeros, so the first ten digits can
	 * still be taken.
	 */
	public String getLastSendTime(String table)
	{
		Cursor cursor = queryRows(table, null, null);
		try {
			return cursor.moveToLast() ? cursor.getString(2) : "0000000000000";
		} finally {
			cursor.close();
		}
	}

	public int countMessages(String table)
	{
		return count(table, null);
	}

	/**
	 * The number of rows not yet read, which markAllRead then marks read.
	 */
	public int countUnread(String table)
	{
		// Counts only rows whose UNREAD is exactly 1.
		return count(table, "UNREAD = 1");
	}

	/**
	 * Marks every row of the chat read.
	 */
	public void markAllRead(String table)
	{
		ContentValues values = new ContentValues();
		values.put("UNREAD", 0);
		// Touches only rows still marked 1; other rows keep their value.
		update(table, values, "UNREAD = 1", null);
	}

	public Cursor queryUnread()
	{
		// Ascending _id, so moveToLast gives the current total. insertUnread appends rather than
		// updates, so the table gains a row on every write.
		return getReadableDatabase().rawQuery("SELECT * FROM UNREADTABLE ORDER BY _id", null);
	}

	public void insertUnread(int count)
	{
		ContentValues values = new ContentValues();
		values.put("COUNT", count);
		getWritableDatabase().insert("UNREADTABLE", null, values);
	}

	/**
	 * Sets the send state (column 5). Recipients that are not null replace the content (column 12).
	 */
	public void updateSendResult(String table, int id, int state, String recipients)
	{
		ContentValues values = new ContentValues();
		values.put("SENDSTATE", state);
		// A null leaves the stored CONTENT as it was.
		if (recipients != null)
			values.put("CONTENT", recipients);
		update(table, values, "STATUS = ?", args(id));
	}

	public int getExtra(String table, int id)
	{
		// 0 when the message has no row or no table.
		return readInt(table, id, 13, 0);
	}

	/**
	 * Sets the extra (column 13) of the message: an alarm message's answer, 1 joined, -1 not.
	 */
	public void setExtra(String table, int id, int extra)
	{
		updateRow(table, id, "EXTRA", extra);
	}

	/**
	 * LOAD1 of the message, 0 when it has no stored small image (or no row).
	 */
	public int getEntryState(String table, int id)
	{
		return readInt(table, id, 10, 0);
	}

	/**
	 * Stores the downloaded small image path and sets LOAD1 to 1.
	 */
	public void put(String table, String path, int id)
	{
		ContentValues values = new ContentValues();
		values.put("PATH1", path);
		// Path and state are written in one update, so they never disagree.
		values.put("LOAD1", 1);
		update(table, values, "STATUS = ?", args(id));
	}

	public String getPath1(String table, int id)
	{
		Cursor cursor = queryRows(table, "STATUS = ?", args(id));
		try {
			// Column 8 is PATH1; null when the message has no row.
			return cursor.moveToLast() ? cursor.getString(8) : null;
		} finally {
			cursor.close();
		}
	}

	public void resetLoad1(String table, int id)
	{
		// Back to 0, so getEntryState reports no stored small image again.
		updateRow(table, id, "LOAD1", 0);
	}

	public void markLoad1Sent(String table, int id)
	{
		// 2 is the done or given-up state described in the class comment.
		updateRow(table, id, "LOAD1", 2);
	}

	/**
	 * LOAD2 of the message: 1 once the big image is downloaded, 2 once destroyed.
	 */
	public int getLoad2(String table, int id)
	{
		return readInt(table, id, 11, 0);
	}

	/**
	 * Stores the downloaded big image path in the content and sets LOAD2 to 1.
	 */
	public void updatePath2(String table, String path, int id)
	{
		ContentValues values = new ContentValues();
		values.put("CONTENT", path);
		// For received rows CONTENT doubles as the big image's path.
		values.put("LOAD2", 1);
		update(table, values, "STATUS = ?", args(id));
	}

	/**
	 * Marks a viewed secret image destroyed (LOAD2, the repeat, set to 2).
	 */
	public void markLoad2Sent(String table, int id)
	{
		updateRow(table, id, "LOAD2", 2);
	}

	/**
	 * Empties the text of one message, as a timed-out secret alarm.
	 */
	public void clearContent(String table, int id)
	{
		ContentValues values = new ContentValues();
		values.put("TEXT", "");
		update(table, values, "STATUS = ?", args(id));
	}

	/**
	 * Received secret texts (priority 1) that still have their text.
	 */
	public Cursor queryUnsent(String table)
	{
		// TEXT <> '' skips cleared rows; rows with a NULL text are skipped as well, because a
		// comparison with NULL is never true.
		return queryRows(table, "PRIORITY = 1 AND TYPE = 1 AND TEXT <> ''", null);
	}

	/**
	 * Empties the text of received secret texts that have been read.
	 */
	public void clearUnsentContent(String table)
	{
		ContentValues values = new ContentValues();
		values.put("TEXT", "");
		// Only rows already read (UNREAD = 0) lose their text; unread ones keep it.
		update(table, values, "PRIORITY = 1 AND TYPE = 1 AND UNREAD = 0", null);
	}

	public void deleteMessage(String table, int id)
	{
		delete(table, "STATUS = ?", args(id));
	}

	/**
	 * Deletes every message of the chat; the table stays.
	 */
	public void clearTable(String table)
	{
		// A null where removes every row.
		delete(table, null, null);
	}

	public void dropTable(String table)
	{
		String name = normalize(table);
		// The chat's CHATINDEX and CLOCKTABLE rows stay until removeIndex and deleteClockRecord
		// are called.
		if (name != null)
			getWritableDatabase().execSQL("DROP TABLE IF EXISTS " + quote(name));
	}

	/**
	 * The alarm id stored for the message, or -1 when it has none.
	 */
	public int queryClockId(String table, int id)
	{
		String name = normalize(table);
		if (name == null)
			return -1;
		Cursor cursor = getReadableDatabase().rawQuery(
				"SELECT CLOCKID FROM CLOCKTABLE WHERE TABLENAME = ? AND MSGID = ?",
				new String[] { name, String.valueOf(id) });
		try {
			// If a message was linked more than once, the last row read wins.
			return cursor.moveToLast() ? cursor.getInt(0) : -1;
		} finally {
			cursor.close();
		}
	}

	/**
	 * Links a new alarm to the message; its alarm id is one above the largest so far.
	 */
	public int insertClock(String table, int id)
	{
		String name = normalize(table);
		Cursor cursor = getReadableDatabase().rawQuery("SELECT MAX(CLOCKID) FROM CLOCKTABLE", null);
		int clockId;
		try {
			// One above the largest so far: with ids 1, 2 and 7 stored, the new id is 8. The
			// fallback 1 applies only when no row comes back.
			clockId = cursor.moveToFirst() ? cursor.getInt(0) + 1 : 1;
		} finally {
			cursor.close();
		}
		ContentValues values = new ContentValues();
		values.put("CLOCKID", clockId);
		values.put("TABLENAME", name);
		values.put("MSGID", id);
		getWritableDatabase().insert("CLOCKTABLE", null, values);
		return clockId;
	}

	public void deleteClockRecord(String table, int id)
	{
		String name = normalize(table);
		if (name != null)
			getWritableDatabase().delete("CLOCKTABLE", "TABLENAME = ? AND MSGID = ?",
					new String[] { name, String.valueOf(id) });
	}

	/**
	 * Adds the chat to the index, or moves it to the top.
	 */
	public void registerIndex(String table)
	{
		String name = normalize(table);
		if (name == null)
			return;
		ContentValues values = new ContentValues();
		values.put("TABLENAME", name);
		values.put("TIME", System.currentTimeMillis());
		// CONFLICT_REPLACE on the primary key swaps an existing chat's row for one with the new
		// TIME, which moves it to the top of queryIndex.
		getWritableDatabase().insertWithOnConflict("CHATINDEX", null, values, SQLiteDatabase.CONFLICT_REPLACE);
	}

	public void removeIndex(String table)
	{
		String name = normalize(table);
		if (name != null)
			getWritableDatabase().delete("CHATINDEX", "TABLENAME = ?", new String[] { name });
	}

	/**
	 * The chats, most recent first: 0 TABLENAME, 1 TIME.
	 */
	public Cursor queryIndex()
	{
		// A replaced row is inserted anew, so on equal times the most recently registered chat
		// comes first.
		return getReadableDatabase().rawQuery("SELECT TABLENAME, TIME FROM CHATINDEX ORDER BY TIME DESC, rowid DESC", null);
	}
}
