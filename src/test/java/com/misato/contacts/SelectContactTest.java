/*
 * Drives the contact-picking screen through Robolectric against a fake contacts provider. Each
 * test seeds contacts with addUser, opens the screen through its intent action with open, then
 * clicks rows and buttons and checks toasts, titles, private lists and started intents. Private
 * state of the activity is read by reflection through field. The tests that check a typed number
 * with the server wait on background work with Waits.until, which idles the main looper between
 * polls.
 */
package com.misato.contacts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.misato.R;
import com.misato.activity.SelectContactActivity;
import com.misato.util.ContactWriter;

import java.lang.reflect.Field;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SelectContactTest {
	/**
	 * JUnit creates a new instance for each test method, so install runs once per test and every
	 * test seeds its own provider.
	 */
	final FakeContactsProvider contacts = FakeContactsProvider.install();
	final Application app = RuntimeEnvironment.getApplication();

	/**
	 * Puts the contact in the fake provider and also records the same number through
	 * ContactWriter. The tests always do both, and the count of 3 below expects every contact
	 * seeded this way to be listed.
	 */
	private void addUser(String name, String phone) {
		contacts.addContact(name, false, phone);
		new ContactWriter(app).addContact(phone);
	}

	private SelectContactActivity open() {
		// Resolving the intent first proves the manifest maps this action to
		// SelectContactActivity. A wrong mapping fails at this assert rather than later inside
		// buildActivity.
		Intent intent = new Intent("com.misato.SelectContactActivity").setPackage(app.getPackageName());
		String name = app.getPackageManager().resolveActivity(intent, 0).activityInfo.name;
		assertEquals(SelectContactActivity.class.getName(), name);
		return Robolectric.buildActivity(SelectContactActivity.class, intent).setup().get();
	}

	/**
	 * getDeclaredField looks only at the runtime class, not its superclasses, so the field must be
	 * declared in SelectContactActivity itself. A wrong name becomes an AssertionError, so the
	 * test fails instead of erroring.
	 */
	private static Object field(Object owner, String name) {
		try {
			Field f = owner.getClass().getDeclaredField(name);
			f.setAccessible(true);
			return f.get(owner);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	/**
	 * Returns an empty string when no toast has appeared yet, so the equals checks never meet
	 * null.
	 */
	private static String toast() {
		return ShadowToast.getTextOfLatestToast() == null ? "" : ShadowToast.getTextOfLatestToast().toString();
	}

	@Test
	public void picksTwoRecipientsAndOpensTheChat() throws Exception {
		addUser("Ann", "13700000001");
		addUser("Ben", "13700000002");
		addUser("Cid", "13700000003");
		SelectContactActivity activity = open();
		ListView list = (ListView) activity.findViewById(R.id.listitem1);
		assertEquals(3, list.getAdapter().getCount());

		// Nothing chosen yet: confirm only says so.
		activity.findViewById(R.id.finish).performClick();
		assertEquals(app.getString(R.string.msg_no_single_contacts), toast());
		assertFalse(activity.isFinishing());

		// Rows 0, 1 and 2 are clicked, then row 2 again. The second click on row 2 deselects it
		// and leaves two chosen, as the "(2)" title shows.
		list.performItemClick(null, 0, 0);
		list.performItemClick(null, 1, 1);
		list.performItemClick(null, 2, 2);
		list.performItemClick(null, 2, 2);
		assertEquals(app.getString(R.string.alreadySelected) + "(2)",
				((TextView) activity.findViewById(R.id.toptitle)).getText().toString());
		assertEquals(View.VISIBLE, activity.findViewById(R.id.rl_selected).getVisibility());

		// A chosen recipient is removed after a confirm.
		list.performItemClick(null, 2, 2);
		// Row 2 was re-selected just above, so three are chosen. The third chip's button opens a
		// confirm dialog, and idling the looper lets the removal run before the count of 2 is
		// read.
		GridView chosen = (GridView) activity.findViewById(R.id.gridview);
		View row = chosen.getAdapter().getView(2, null, chosen);
		((Button) row.findViewById(R.id.phoneNumberButton)).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(android.os.Looper.getMainLooper()).idle();
		assertEquals(2, chosen.getAdapter().getCount());

		activity.findViewById(R.id.finish).performClick();
		Intent chat = shadowOf(activity).getNextStartedActivity();
		assertEquals("com.misato.smschat", chat.getAction());
		// The table name joins the chosen numbers with underscores in the order they were picked.
		// The names are joined with commas in the same order.
		assertEquals("13700000001_13700000002", chat.getStringExtra("table_name"));
		assertEquals("Ann,Ben", chat.getStringExtra("contants_name"));
		assertTrue(activity.isFinishing());
	}

	@Test
	public void stopsAtFortyRecipients() throws Exception {
		// 41 contacts, numbered 13600000000 to 13600000040, are one more than the limit of 40 that
		// the asserts expect.
		for (int i = 0; i < 41; i++) {
			addUser(String.format("User%02d", i), String.format("136000000%02d", i));
		}
		SelectContactActivity activity = open();
		ListView list = (ListView) activity.findViewById(R.id.listitem1);
		for (int i = 0; i < 41; i++) {
			list.performItemClick(null, i, i);
		}
		// The 41st click is refused, so selectedContacts stays at 40. The latest toast is the
		// limit message, built as two strings around the number 40.
		assertEquals(40, ((List) field(activity, "selectedContacts")).size());
		assertEquals(app.getString(R.string.maxcountingrouptoast1) + 40 + app.getString(R.string.maxcountingrouptoast2), toast());
	}

	@Test
	public void aTypedNumberIsCheckedWithTheServer() throws Exception {
		// Sets up a registered target number and a logged-in account before the screen opens, so
		// the server check has an answer to give.
		Accounts.register("13700000012", "imei-u");
		Accounts.login(app, "13700000011", "imei-me");
		SelectContactActivity activity = open();
		EditText search = (EditText) activity.findViewById(R.id.et);
		View add = activity.findViewById(R.id.btn_confirm_add);

		search.setText("13700000012");
		assertEquals(View.VISIBLE, add.getVisibility());
		add.performClick();
		// The add completes in the background, so the test polls for up to 10 seconds until
		// newNumbers holds the one added number.
		assertTrue(Waits.until(10, () -> ((List) field(activity, "newNumbers")).size() == 1));
		assertEquals(app.getString(R.string.issflower), toast());

		// A number nobody registered is not added.
		search.setText("13700000013");
		add.performClick();
		assertTrue(Waits.until(10, () -> toast().equals(app.getString(R.string.noflower))));
		assertEquals(1, ((List) field(activity, "newNumbers")).size());
	}

	@Test
	public void theCheckTimesOutWithoutAnAnswer() throws Exception {
		// An account the server does not know gets no answer.
		app.getSharedPreferences("account", 0).edit().putString("username", "13700000021")
				.putString("password", "x").putString("imei", "y").commit();
		// The account above is written straight into the "account" preferences, skipping the
		// Accounts.login step the previous test uses.
		SelectContactActivity activity = open();
		((EditText) activity.findViewById(R.id.et)).setText("13700000022");
		activity.findViewById(R.id.btn_confirm_add).performClick();
		// pollTimer exists only once the check has started polling. Waiting for it keeps
		// pollElapsed from being set before the timer starts using it.
		assertTrue(Waits.until(10, () -> field(activity, "pollTimer") != null));
		Field elapsed = SelectContactActivity.class.getDeclaredField("pollElapsed");
		elapsed.setAccessible(true);
		// Forces pollElapsed to 30000 so that, as the asserts expect, a later tick ends the wait
		// with the timeout toast without waiting in real time.
		elapsed.setInt(activity, 30000);
		assertTrue(Waits.until(5, () -> toast().equals(app.getString(R.string.timeoutremmber))));
		assertEquals(0, ((List) field(activity, "newNumbers")).size());
	}
}
