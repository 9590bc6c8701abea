/*
 * Exercises the sync between the phone's contacts and the app's PERSON table: a manual refresh,
 * change notifications seen by ContactsService, the reconciliation broadcast, and the
 * logged-in-elsewhere report. Each test registers numbers with the registration client and logs
 * this device in. It then opens the contacts tab on a bare FragmentActivity or starts the service,
 * and polls PERSON through PersonDao until the expected names appear.
 */
package com.misato.contacts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentValues;
import android.content.Intent;
import android.provider.ContactsContract;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.misato.R;
import com.misato.database.PersonDao;
import com.misato.fragment.ContactsFragment;
import com.misato.model.PagedResult;
import com.misato.service.ContactsService;
import com.misato.util.ContactWriter;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

@RunWith(RobolectricTestRunner.class)
public class ContactSyncTest {
	/**
	 * JUnit builds a new instance for every test, so each test gets freshly installed providers
	 * with empty tables.
	 */
	final FakeContactsProvider contacts = FakeContactsProvider.install();
	final Application app = RuntimeEnvironment.getApplication();

	/** The contacts tab on a plain host. */
	static FragmentActivity openTab() {
		FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
		host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new ContactsFragment()).commit();
		// Runs the commit now so the fragment's views exist when this returns; the looper idle
		// then lets its posted work finish.
		host.getSupportFragmentManager().executePendingTransactions();
		shadowOf(android.os.Looper.getMainLooper()).idle();
		return host;
	}

	private String personNames() {
		StringBuilder names = new StringBuilder();
		ArrayList persons = new PersonDao(app).getContacts();
		for (Object p : persons) {
			// Each title is followed by ';', so one row gives "Dora;" and an empty table gives "".
			names.append(((PagedResult) p).getTitle()).append(';');
		}
		return names.toString();
	}

	@Test
	public void refreshSyncsAndTheButtonComesBack() throws Exception {
		contacts.addContact("Dora", false, "13900000002");
		contacts.addContact("Eve", false, "13900000003");
		// Only Dora's number is registered, so the refresh should keep her and leave Eve out.
		Accounts.register("13900000002", "imei-d");
		Accounts.login(app, "13900000001", "imei-me");
		ServiceController<ContactsService> service = Robolectric.buildService(ContactsService.class).create();
		FragmentActivity host = openTab();
		View refresh = host.findViewById(R.id.refreshbutton);

		refresh.performClick();
		// While the sync runs, the button is hidden and the progress bar is shown; the button's
		// return marks the end.
		assertEquals(View.GONE, refresh.getVisibility());
		assertEquals(View.VISIBLE, host.findViewById(R.id.progressBar1).getVisibility());
		assertTrue(Waits.until(15, () -> refresh.getVisibility() == View.VISIBLE));
		assertEquals(View.GONE, host.findViewById(R.id.progressBar1).getVisibility());
		assertEquals("Dora;", personNames());
		assertEquals(View.VISIBLE, host.findViewById(R.id.contact).getVisibility());
		service.destroy();
	}

	@Test
	public void aContactChangeIsSyncedIntoPerson() throws Exception {
		long id = contacts.addContact("Fay", false, "13900000012");
		Accounts.login(app, "13900000011", "imei-me");
		// Puts Fay into PERSON before the service starts, so the update below has a row to rename.
		new ContactWriter(app).addContact("13900000012");
		ServiceController<ContactsService> service = Robolectric.buildService(ContactsService.class).create();

		ContentValues name = new ContentValues();
		name.put("display_name", "Fay Li");
		// The provider answers any update with a change on Contacts.CONTENT_URI, which is what
		// lets the running service notice the rename.
		app.getContentResolver().update(ContactsContract.Contacts.CONTENT_URI, name, "_id = ?",
				new String[] { String.valueOf(id) });
		assertTrue(Waits.until(15, () -> personNames().equals("Fay Li;")));

		// A contact removed from the phone leaves PERSON.
		app.getContentResolver().delete(ContactsContract.RawContacts.CONTENT_URI, "contact_id = ?",
				new String[] { String.valueOf(id) });
		assertTrue(Waits.until(15, () -> personNames().isEmpty()));
		service.destroy();
	}

	@Test
	public void dailyReconciliationAddsTheServersUsers() throws Exception {
		contacts.addContact("Gus", false, "13900000022");
		Accounts.register("13900000022", "imei-g");
		Accounts.login(app, "13900000021", "imei-me");
		FragmentActivity host = openTab();

		app.sendBroadcast(new Intent("com.misato.contact.refreeshfor103"));
		assertTrue(Waits.until(20, () -> personNames().equals("Gus;")));
		shadowOf(android.os.Looper.getMainLooper()).idle();
		assertEquals(View.VISIBLE, host.findViewById(R.id.contact).getVisibility());
	}

	@Test
	public void anAccountInUseElsewhereIsReported() throws Exception {
		Accounts.login(app, "13900000031", "imei-me");
		// Gives the client singleton a different IMEI from the one in the saved account; the
		// reconciliation is expected to report this mismatch with a LoginElsewhere broadcast.
		privateInterface.LoadInterface.getInstance().SetUserInfo("13900000031",
				app.getSharedPreferences("account", 0).getString("password", ""), "imei-other");
		openTab();

		app.sendBroadcast(new Intent("com.misato.contact.refreeshfor103"));
		assertTrue(Waits.until(20, () -> shadowOf(app).getBroadcastIntents().stream()
				.anyMatch(i -> "com.misato.account.LoginElsewhere".equals(i.getAction()))));
	}
}
