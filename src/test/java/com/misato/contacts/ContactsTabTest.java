/*
 * Walks the home screen's contacts tab through its three lists: app users from PERSON, every phone
 * contact, and starred contacts. It also covers their search box, the row click into the contact
 * screen with its call log, and the messages shown when a list is empty.
 */
package com.misato.contacts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.provider.CallLog;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.misato.R;
import com.misato.activity.HomeActivity;
import com.misato.activity.InviteContactActivity;
import com.misato.util.ContactWriter;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ContactsTabTest {
	final FakeContactsProvider contacts = FakeContactsProvider.install();
	HomeActivity host;
	View root;

	/** From the start: the home screen, then its contacts tab. */
	private void open() {
		host = Robolectric.buildActivity(HomeActivity.class, new Intent("com.misato.home")).setup().get();
		host.findViewById(R.id.bar_contacts).performClick();
		// Half a second of looper time lets the tab's delayed setup run before any view is looked
		// up.
		shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
		root = host.findViewById(R.id.refreshbutton).getRootView();
	}

	private List<String> shown() {
		ListView list = (ListView) root.findViewById(R.id.list);
		ListAdapter adapter = list.getAdapter();
		List<String> names = new ArrayList<String>();
		for (int i = 0; i < adapter.getCount(); i++) {
			// Each row is inflated fresh with a null convert view and its userName text is read,
			// giving the names in display order.
			View row = adapter.getView(i, null, list);
			names.add(((TextView) row.findViewById(R.id.userName)).getText().toString());
		}
		return names;
	}

	@Test
	public void tabsShowUsersContactsAndStarred() throws Exception {
		contacts.addContact("Alice", false, "13800000001");
		long bob = contacts.addContact("Bob", true, "13800000002");
		contacts.addContact("Carol", true, "13800000003");
		// Only Alice and Bob go into PERSON; Carol exists on the phone alone, so she appears only
		// in the all-contacts list.
		new ContactWriter(RuntimeEnvironment.getApplication()).addContact("13800000001");
		new ContactWriter(RuntimeEnvironment.getApplication()).addContact("13800000002");
		// One outgoing call of 65 seconds to Bob's number, which the contact screen later shows as
		// 1min 5s (65 = 1 × 60 + 5).
		FakeContactsProvider.addCall(RuntimeEnvironment.getApplication().getContentResolver(), "13800000002", 1000L,
				CallLog.Calls.OUTGOING_TYPE, 65);
		open();

		// The app's users (PERSON) first.
		assertEquals(List.of("Alice", "Bob"), shown());
		((EditText) root.findViewById(R.id.editText1)).setText("bo");
		assertEquals(List.of("Bob"), shown());
		((EditText) root.findViewById(R.id.editText1)).setText("");
		// Clearing the filter is followed by an idle, so the refilled list is in place before it
		// is read.
		shadowOf(android.os.Looper.getMainLooper()).idle();
		assertEquals(List.of("Alice", "Bob"), shown());

		// All phone contacts, read in the background.
		((Button) root.findViewById(R.id.showcontact_local_button)).performClick();
		// Polls until the third row, Carol, arrives.
		assertTrue(Waits.until(5, () -> shown().size() == 3));
		assertEquals(List.of("Alice", "Bob", "Carol"), shown());
		((EditText) root.findViewById(R.id.editText1)).setText("car");
		assertEquals(List.of("Carol"), shown());
		((EditText) root.findViewById(R.id.editText1)).setText("");

		// The starred ones.
		((Button) root.findViewById(R.id.showcontact_sync_button)).performClick();
		shadowOf(android.os.Looper.getMainLooper()).idle();
		// Bob and Carol are the two starred contacts; Alice is unstarred.
		assertEquals(List.of("Bob", "Carol"), shown());

		// A row opens the contact screen.
		ListView list = (ListView) root.findViewById(R.id.list);
		list.performItemClick(null, 0, 0);
		Intent next = shadowOf(host).getNextStartedActivity();
		assertEquals("com.misato.invitecontact", next.getAction());
		assertEquals("Bob", next.getStringExtra("cname"));
		// The contact id travels as an int extra, so the provider's long id is narrowed for the
		// comparison.
		assertEquals((int) bob, next.getIntExtra("ccontactid", 0));
		// The contact screen lists Bob's call.
		InviteContactActivity contact = Robolectric.buildActivity(InviteContactActivity.class, next).setup().get();
		shadowOf(android.os.Looper.getMainLooper()).idle();
		ListView logs = (ListView) contact.findViewById(R.id.call_logs);
		assertEquals(1, logs.getAdapter().getCount());
		assertEquals("1min 5s", ((TextView) logs.getAdapter().getView(0, null, logs).findViewById(R.id.duration_time_id))
				.getText().toString());
	}

	@Test
	public void emptyTabsSayWhy() {
		open();
		// With no contacts at all, the default PERSON list shows the empty panel with the
		// no-contacts text, and the starred list swaps in its own text.
		assertEquals(View.VISIBLE, root.findViewById(R.id.nocontacts).getVisibility());
		assertEquals(RuntimeEnvironment.getApplication().getString(R.string.cloud_no_available_contact),
				((TextView) root.findViewById(R.id.none)).getText().toString());
		((Button) root.findViewById(R.id.showcontact_sync_button)).performClick();
		assertEquals(RuntimeEnvironment.getApplication().getString(R.string.important_contacts),
				((TextView) root.findViewById(R.id.none)).getText().toString());
	}
}
