package com.misato.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Looper;
import android.provider.CallLog;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.misato.R;
import com.misato.activity.HomeActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The recent-calls page, over a call log provider holding the calls the test puts in.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeNearPageTest {
	@Test
	public void nearPageListsCallRunsNewestFirstAndOpensTheContact() throws Exception {
		Robolectric.setupContentProvider(CallLogProvider.class, CallLog.AUTHORITY);
		long now = System.currentTimeMillis();
		long missed = call("13900000001", "Ann", CallLog.Calls.MISSED_TYPE, now - 1000);
		call("13900000001", "Ann", CallLog.Calls.MISSED_TYPE, now - 2000);
		call("13900000002", null, CallLog.Calls.OUTGOING_TYPE, now - 3000);
		call("13900000001", "Ann", CallLog.Calls.INCOMING_TYPE, now - 4000);

		HomeActivity home = HomeTesting.startHome();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
		ListView list = (ListView) home.findViewById(R.id.contact_miss);
		assertEquals(3, list.getAdapter().getCount());
		View first = list.getAdapter().getView(0, null, list);
		assertEquals("Ann(2)", ((TextView) first.findViewById(R.id.contact_name_id)).getText().toString());
		View second = list.getAdapter().getView(1, null, list);
		assertEquals("13900000002", ((TextView) second.findViewById(R.id.contact_name_id)).getText().toString());

		first.findViewById(R.id.log_item_layout_id).performClick();
		Intent contact = shadowOf(home).getNextStartedActivity();
		assertEquals("com.misato.invitecontact", contact.getAction());
		assertEquals("13900000001", contact.getStringExtra("cphone"));
		assertEquals("Ann", contact.getStringExtra("cname"));
		assertEquals(missed, contact.getIntExtra("start_id", -1));
		assertEquals(2, contact.getIntExtra("log_count", 0));
		assertEquals(CallLog.Calls.MISSED_TYPE, contact.getIntExtra("type", 0));
	}

	private static long call(String number, String name, int type, long date) {
		ContentValues values = new ContentValues();
		values.put("number", number);
		values.put("name", name);
		values.put("type", type);
		values.put("date", date);
		return ContentUris.parseId(HomeTesting.app().getContentResolver().insert(CallLog.Calls.CONTENT_URI, values));
	}

	/**
	 * The phone's call log: table calls, the columns the app reads.
	 */
	public static class CallLogProvider extends ContentProvider {
		private SQLiteDatabase database;

		@Override
		public boolean onCreate() {
			database = SQLiteDatabase.create(null);
			database.execSQL("CREATE TABLE calls (_id INTEGER PRIMARY KEY AUTOINCREMENT, number TEXT, name TEXT,"
					+ " type INTEGER, date INTEGER, duration INTEGER)");
			return true;
		}

		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
			return database.query("calls", projection, selection, selectionArgs, null, null, sortOrder);
		}

		@Override
		public Uri insert(Uri uri, ContentValues values) {
			return ContentUris.withAppendedId(uri, database.insert("calls", null, values));
		}

		@Override
		public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
			return 0;
		}

		@Override
		public int delete(Uri uri, String selection, String[] selectionArgs) {
			return 0;
		}

		@Override
		public String getType(Uri uri) {
			return null;
		}
	}
}
