/*
 * Drives the duplicate-contacts flow. The list screen shows groups of duplicates, and the detail
 * screen merges a group when confirmed. setUp empties ContactStore and clears its ready flag so
 * each test loads from its own fake provider. confirmGroup clicks a row, builds the detail
 * activity from the started intent, confirms, and returns the detail's result to the list with
 * receiveResult, since Robolectric does not pass results between activities by itself.
 */
package com.misato.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.misato.R;
import com.misato.activity.SameContactDetailActivity;
import com.misato.activity.SameCotactsListActivity;
import com.misato.contacts.ContactQuery;
import com.misato.contacts.ContactStore;
import com.misato.contacts.FakeContactsProvider;
import com.misato.contacts.Waits;
import com.misato.contacts.bean.Number;
import com.misato.contacts.bean.Person;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SameContactsTest {
	final FakeContactsProvider contacts = FakeContactsProvider.install();
	final Application app = RuntimeEnvironment.getApplication();

	@Before
	public void setUp() {
		// These ContactStore fields are static, so they are cleared before each test to keep one
		// test's contacts out of the next.
		ContactStore.contacts.clear();
		ContactStore.ready = false;
	}

	private SameCotactsListActivity openList() throws Exception {
		SameCotactsListActivity list = Robolectric.buildActivity(SameCotactsListActivity.class,
				new Intent(app, SameCotactsListActivity.class)).setup().get();
		// Waits until the list shows at least one row or the empty view appears. The boolean
		// result is ignored, so each test checks the state itself.
		Waits.until(5, () -> list.findViewById(R.id.list).getVisibility() == View.VISIBLE
				&& ((ListView) list.findViewById(R.id.list)).getAdapter().getCount() > 0
				|| list.findViewById(R.id.none).getVisibility() == View.VISIBLE);
		return list;
	}

	/** Opens the group's screen the way the list does and confirms. */
	private SameContactDetailActivity confirmGroup(SameCotactsListActivity list, int position) throws Exception {
		((ListView) list.findViewById(R.id.list)).performItemClick(null, position, position);
		Intent open = shadowOf(list).getNextStartedActivity();
		SameContactDetailActivity detail = Robolectric.buildActivity(SameContactDetailActivity.class, open).setup().get();
		detail.findViewById(R.id.button_confirm).performClick();
		// Confirming ends asynchronously, so the test waits up to 5 seconds for the detail screen
		// to finish.
		assertTrue(Waits.until(5, () -> detail.isFinishing()));
		shadowOf(list).receiveResult(open, shadowOf(detail).getResultCode(), shadowOf(detail).getResultIntent());
		shadowOf(android.os.Looper.getMainLooper()).idle();
		return detail;
	}

	/**
	 * Each element of phoneNumbers is cast to Number to read its number field, in stored order.
	 */
	private static List<String> numbers(Person person) {
		List<String> list = new ArrayList<String>();
		for (Object n : person.phoneNumbers) {
			list.add(((Number) n).number);
		}
		return list;
	}

	@Test
	public void noDuplicatesShowsTheEmptyView() throws Exception {
		contacts.addContact("Pat", false, "13100000001");
		SameCotactsListActivity list = openList();
		assertEquals(View.VISIBLE, list.findViewById(R.id.none).getVisibility());
	}

	@Test
	public void twoContactsOfOneNameAreMerged() throws Exception {
		long first = contacts.addContact("Ola", false, "13100000011");
		long second = contacts.addContact("Ola", false, "13100000012");
		SameCotactsListActivity list = openList();
		assertEquals(1, ((ListView) list.findViewById(R.id.list)).getAdapter().getCount());

		SameContactDetailActivity detail = confirmGroup(list, 0);
		assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());
		// The merge keeps the first contact with both numbers in insertion order and deletes the
		// second, whose query then returns null.
		assertEquals(List.of("13100000011", "13100000012"), numbers(ContactQuery.queryPerson(app, (int) first)));
		assertEquals(null, ContactQuery.queryPerson(app, (int) second));
		// The group is gone from the list.
		assertEquals(View.VISIBLE, list.findViewById(R.id.none).getVisibility());
	}

	@Test
	public void repeatedNumbersOfOneContactKeepOneEach() throws Exception {
		// One contact holding each number twice forms a group; confirming keeps a single copy of
		// each number.
		long id = contacts.addContact("Quin", false, "13100000021", "13100000021", "13100000022", "13100000022");
		SameCotactsListActivity list = openList();
		SameContactDetailActivity detail = confirmGroup(list, 0);
		// The result intent reports the clicked position 0 under the extra "postion".
		assertEquals(0, shadowOf(detail).getResultIntent().getIntExtra("postion", -1));
		assertEquals(List.of("13100000021", "13100000022"), numbers(ContactQuery.queryPerson(app, (int) id)));
	}
}
