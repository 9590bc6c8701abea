/*
 * Drives the home screen's recent-calls list over a call log that the call helper fills, and
 * checks grouping, order, row recycling and the contact screen that a row opens. Each test
 * installs FakeContactsProvider first, inserts rows with call, starts home through
 * HomeTesting.startHome, and lets the main looper run so the list is filled before its adapter is
 * read. Clicking a row's layout starts an intent, and the test feeds that intent into
 * InviteContactActivity to check what that screen then shows.
 */
package com.misato.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.os.Looper;
import android.provider.CallLog;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.misato.R;
import com.misato.activity.HomeActivity;
import com.misato.activity.InviteContactActivity;
import com.misato.contacts.FakeContactsProvider;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The recent-calls page, over the test call log holding the calls the test puts in.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeNearPageTest {
	@Test
	public void nearPageListsCallRunsNewestFirstAndOpensTheContact() throws Exception {
		// Ann is the only known contact, so only her number can show a name; 13900000002 is shown
		// as a bare number.
		FakeContactsProvider.install().addContact("Ann", false, "13900000001");
		long now = System.currentTimeMillis();
		// The newest call's row id is kept because the contact intent must carry it as start_id,
		// the call its run begins with.
		long missed = call("13900000001", "Ann", CallLog.Calls.MISSED_TYPE, now - 1000);
		call("13900000001", "Ann", CallLog.Calls.MISSED_TYPE, now - 2000);
		// Newest first, the calls are two missed from Ann, then an outgoing call that breaks the
		// run, then Ann's incoming call; four calls therefore make three rows, and the first row
		// reads Ann(2).
		call("13900000002", null, CallLog.Calls.OUTGOING_TYPE, now - 3000);
		call("13900000001", "Ann", CallLog.Calls.INCOMING_TYPE, now - 4000);

		HomeActivity home = HomeTesting.startHome();
		// Runs 500 ms of main-looper time so the list's loading, posted to the looper, has filled
		// the adapter.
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
		// getIntExtra returns -1 when the extra is absent, so a missing start_id fails against the
		// inserted id.
		assertEquals(missed, contact.getIntExtra("start_id", -1));
		assertEquals(2, contact.getIntExtra("log_count", 0));
		assertEquals(CallLog.Calls.MISSED_TYPE, contact.getIntExtra("type", 0));
		// The contact screen lists the run's two calls.
		InviteContactActivity screen = Robolectric.buildActivity(InviteContactActivity.class, contact).setup().get();
		// Runs the contact screen's posted loading before its call_logs adapter is counted.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(2, ((ListView) screen.findViewById(R.id.call_logs)).getAdapter().getCount());
	}

	@Test
	public void aRecycledRowTakesTheLookOfItsOwnCall() throws Exception {
		FakeContactsProvider.install();
		long now = System.currentTimeMillis();
		// Three unknown numbers of three different types; the incoming call is newest, so its row
		// sits at position 0 and serves as the view being recycled.
		call("13900000003", null, CallLog.Calls.INCOMING_TYPE, now - 1000);
		call("13900000004", null, CallLog.Calls.MISSED_TYPE, now - 2000);
		call("13900000005", null, CallLog.Calls.REJECTED_TYPE, now - 3000);

		HomeActivity home = HomeTesting.startHome();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
		ListView list = (ListView) home.findViewById(R.id.contact_miss);
		assertEquals(3, list.getAdapter().getCount());
		// The missed call's row and the rejected call's row, bound into the incoming call's row,
		// look as they do in a row of their own.
		for (int position = 1; position < 3; position++) {
			View own = list.getAdapter().getView(position, null, list);
			// Passing position 0's fresh view as convertView makes the adapter rebind the incoming
			// call's view, so colours or an icon left over from it would make the comparison fail.
			View recycled = list.getAdapter().getView(position, list.getAdapter().getView(0, null, list), list);
			for (int id : new int[] { R.id.contact_name_id, R.id.contact_state_id, R.id.call_log_time_id }) {
				assertEquals(((TextView) own.findViewById(id)).getTextColors(), ((TextView) recycled.findViewById(id)).getTextColors());
			}
			if (position == 2) {
				// A rejected call has no icon.
				assertNull(((ImageView) recycled.findViewById(R.id.call_log_icon_id)).getDrawable());
			}
		}
	}

	@Test
	public void aHiddenCallersRowOpensTheContactScreen() throws Exception {
		FakeContactsProvider.install();
		// An empty number is the hidden caller; the contact intent must still carry it, as an
		// empty cphone.
		call("", null, CallLog.Calls.INCOMING_TYPE, System.currentTimeMillis() - 1000);

		HomeActivity home = HomeTesting.startHome();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
		ListView list = (ListView) home.findViewById(R.id.contact_miss);
		list.getAdapter().getView(0, null, list).findViewById(R.id.log_item_layout_id).performClick();
		Intent contact = shadowOf(home).getNextStartedActivity();
		assertEquals("", contact.getStringExtra("cphone"));
		InviteContactActivity screen = Robolectric.buildActivity(InviteContactActivity.class, contact).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		ListView numbers = (ListView) screen.findViewById(R.id.ednumbers);
		// The number list lays out its one row.
		assertEquals(1, numbers.getChildCount());
		// With no number to look up, the contact name falls back to the unknown string.
		assertEquals(screen.getString(R.string.unknown), ((TextView) screen.findViewById(R.id.contact_name)).getText().toString());
	}

	/**
	 * Inserts one call-log row through the app's content resolver and returns its id, parsed from
	 * the URI that insert returns. A null name is stored as a null value, and date is in epoch
	 * milliseconds, as System.currentTimeMillis gives it.
	 */
	private static long call(String number, String name, int type, long date) {
		ContentValues values = new ContentValues();
		values.put("number", number);
		values.put("name", name);
		values.put("type", type);
		values.put("date", date);
		return ContentUris.parseId(HomeTesting.app().getContentResolver().insert(CallLog.Calls.CONTENT_URI, values));
	}
}
