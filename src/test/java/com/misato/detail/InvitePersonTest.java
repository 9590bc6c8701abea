/*
 * Checks the contact list of the invite-person screen. It loads two contacts, filters them by
 * typed text, opens the one match, then clears the filter and leaves. The list fills in the
 * background, so the counts are awaited with Waits.until. The filtered count is read right after
 * idling the main looper.
 */
package com.misato.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.misato.R;
import com.misato.activity.InvitePersonActivity;
import com.misato.contacts.FakeContactsProvider;
import com.misato.contacts.Waits;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class InvitePersonTest {
	@Test
	public void listsSearchesAndOpensAContact() throws Exception {
		FakeContactsProvider contacts = FakeContactsProvider.install();
		contacts.addContact("Mia", false, "13200000001");
		long ned = contacts.addContact("Ned", false, "13200000002");
		Application app = RuntimeEnvironment.getApplication();
		InvitePersonActivity activity = Robolectric.buildActivity(InvitePersonActivity.class,
				new Intent(app, InvitePersonActivity.class)).setup().get();
		ListView list = (ListView) activity.findViewById(R.id.listView);
		assertTrue(Waits.until(5, () -> list.getAdapter().getCount() == 2));

		((EditText) activity.findViewById(R.id.contactSearch)).setText("ne");
		// Idling lets the filter run. The lowercase "ne" keeps only Ned, so the match ignores
		// case.
		shadowOf(android.os.Looper.getMainLooper()).idle();
		assertEquals(1, list.getAdapter().getCount());
		list.performItemClick(null, 0, 0);
		Intent open = shadowOf(activity).getNextStartedActivity();
		assertEquals("com.misato.invitecontact", open.getAction());
		// The started intent carries the contact id as the int extra "ccontactid", the same extra
		// InviteContactTest passes when it opens a contact.
		assertEquals((int) ned, open.getIntExtra("ccontactid", 0));

		((EditText) activity.findViewById(R.id.contactSearch)).setText("");
		// Clearing the text brings both rows back, again after background work.
		assertTrue(Waits.until(5, () -> list.getAdapter().getCount() == 2));
		activity.findViewById(R.id.virtualcomang_return).performClick();
		assertTrue(activity.isFinishing());
	}
}
