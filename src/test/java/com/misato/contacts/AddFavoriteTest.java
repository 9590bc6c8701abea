/*
 * Checks the favorites flow end to end: the tab's button opens the picker, a search narrows it,
 * confirming stars the chosen contact in StarredContacts, and handing the picker's result back
 * makes the tab's list show it.
 */
package com.misato.contacts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.misato.R;
import com.misato.activity.AddFavoriteActivity;
import com.misato.database.StarredContacts;
import com.misato.model.PagedResult;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AddFavoriteTest {
	@Test
	public void starsAContactAndTheStarredTabShowsIt() throws Exception {
		FakeContactsProvider contacts = FakeContactsProvider.install();
		contacts.addContact("Hal", false, "13500000001");
		contacts.addContact("Ivy", false, "13500000002");
		FragmentActivity host = ContactSyncTest.openTab();

		host.findViewById(R.id.tbtn4).performClick();
		Intent pick = shadowOf(host).getNextStartedActivity();
		assertEquals(AddFavoriteActivity.class.getName(), pick.getComponent().getClassName());
		Activity picker = Robolectric.buildActivity(AddFavoriteActivity.class, pick).setup().get();
		ListView list = (ListView) picker.findViewById(R.id.fovrite_list);
		// The picker fills its list asynchronously, so this polls until both phone contacts are
		// present.
		assertTrue(Waits.until(5, () -> list.getAdapter().getCount() == 2));

		// Search narrows, then the star is set on the match.
		((EditText) picker.findViewById(R.id.edit_select)).setText("ivy");
		// Lower-case "ivy" still matches "Ivy", so the search ignores case.
		assertEquals(1, list.getAdapter().getCount());
		list.performItemClick(null, 0, 0);
		picker.findViewById(R.id.invites_all).performClick();
		assertTrue(picker.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
		ArrayList starred = new StarredContacts(picker).loadStarredContacts();
		assertEquals(1, starred.size());
		assertEquals("Ivy", ((PagedResult) starred.get(0)).getTitle());

		// Robolectric does not return results to the caller by itself; this passes RESULT_OK to
		// the host and idles the main looper so the tab reloads before its list is read.
		shadowOf(host).receiveResult(pick, Activity.RESULT_OK, null);
		shadowOf(android.os.Looper.getMainLooper()).idle();
		ListView tab = (ListView) host.findViewById(R.id.list);
		assertEquals(1, tab.getAdapter().getCount());
		// Building the row with a null convert view reads the name exactly as the adapter would
		// display it.
		assertEquals("Ivy", ((TextView) tab.getAdapter().getView(0, null, tab).findViewById(R.id.userName)).getText().toString());
	}
}
