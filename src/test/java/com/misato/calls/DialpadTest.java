/*
 * Drives the home screen's dialpad page through its key buttons and checks four areas: typing,
 * deleting and long presses; the key tone and vibration; contact search by number or by key
 * letters; and the contact screen's free call. No call is placed here. nextCall drains the
 * application's started activities and returns the first one with the calling action, so a test
 * sees only the intent that would open the call screen. dialpadPage stores a username, starts home
 * through HomeTesting and switches to the dialpad tab. tearDown hands over to
 * HomeTesting.endEarlierThreads after every test.
 */
package com.misato.calls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.media.SoundPool;
import android.os.Looper;
import android.os.Vibrator;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.misato.R;
import com.misato.activity.GeneralSettingActivity;
import com.misato.activity.HomeActivity;
import com.misato.activity.InviteContactActivity;
import com.misato.activity.views.DialpadIntegratedView;
import com.misato.contacts.FakeContactsProvider;
import com.misato.contacts.Waits;
import com.misato.home.HomeTesting;
import com.misato.util.ContactWriter;

import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The home screen's dialpad page and the free call it places. */
@RunWith(RobolectricTestRunner.class)
public class DialpadTest {
	private final Application app = RuntimeEnvironment.getApplication();

	@After
	public void tearDown() throws InterruptedException {
		HomeTesting.endEarlierThreads();
	}

	/** Home, as the start opens it, showing its dialpad page. */
	private HomeActivity dialpadPage() {
		// Committed before home starts, so home opens as a logged-in user and shows its tabs.
		app.getSharedPreferences("account", 0).edit().putString("username", "13800000001").commit();
		// Home is started through HomeTesting, and the dialpad tab is then clicked and the looper
		// idled so the page and its pad are on screen.
		HomeActivity home = HomeTesting.startHome();
		home.findViewById(R.id.bar_dialpad).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		return home;
	}

	private static void type(HomeActivity home, String digits) {
		// Indexed by digit value: keys[digit - '0'] turns '7' into 7 and so button7. Only the
		// characters 0 to 9 may be typed, since anything else indexes outside the array.
		int[] keys = { R.id.button0, R.id.button1, R.id.button2, R.id.button3, R.id.button4, R.id.button5,
				R.id.button6, R.id.button7, R.id.button8, R.id.button9 };
		for (char digit : digits.toCharArray())
			home.findViewById(keys[digit - '0']).performClick();
	}

	private static String digits(HomeActivity home) {
		return ((TextView) home.findViewById(R.id.digits)).getText().toString();
	}

	private static Intent nextCall() {
		Intent next;
		// getNextStartedActivity removes each intent it returns, so intents with other actions are
		// consumed while searching; null means no calling intent is left.
		while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null)
			if ("com.misato.calling".equals(next.getAction()))
				return next;
		return null;
	}

	@Test
	public void aTypedNumberOpensTheCallScreen() throws Exception {
		HomeActivity home = dialpadPage();
		// The settings' vibrator switch, turned on while home runs
		Robolectric.buildActivity(GeneralSettingActivity.class).setup().get().findViewById(R.id.ib_vibrator).performClick();
		type(home, "13812345678");
		assertEquals("13812345678", digits(home));
		// Key feedback: the key's own tone (sample 2 = dtmf1) and a vibration
		Field pool = DialpadIntegratedView.class.getDeclaredField("soundPool");
		pool.setAccessible(true);
		SoundPool tones = (SoundPool) pool.get(home.findViewById(R.id.dialpad_top));
		// Both the first key and a key from the middle of the typed number (1 and 8) played their
		// own tone.
		assertTrue(shadowOf(tones).wasResourcePlayed(R.raw.dtmf1));
		assertTrue(shadowOf(tones).wasResourcePlayed(R.raw.dtmf8));
		// 30 ms is the length of the last vibration the shadow vibrator recorded, which only
		// happens with the switch turned on.
		assertEquals(30L, shadowOf((Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());

		// The call screen it opens has the service call it (CallTest)
		home.findViewById(R.id.dial).performClick();
		assertEquals("13812345678", nextCall().getStringExtra("call_num"));
		// A successful dial clears the field.
		assertEquals("", digits(home));
	}

	@Test
	public void shortNumbersAreRefusedAndAnEmptyFieldRecallsTheLastNumber() throws Exception {
		HomeActivity home = dialpadPage();
		type(home, "12");
		home.findViewById(R.id.dial).performClick();
		// Two digits are refused: no calling intent is started, and the pad is hidden instead.
		assertNull(nextCall());
		// The pad closed; it shows again when its page comes back to the front
		View pad = home.findViewById(R.id.dialpad_top);
		assertEquals(View.INVISIBLE, pad.getVisibility());
		// Switching to another tab and back, then idling, brings the pad back to visible.
		home.findViewById(R.id.bar_near).performClick();
		home.findViewById(R.id.bar_dialpad).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(View.VISIBLE, pad.getVisibility());

		// Delete drops a digit, holding it clears the field, holding 0 types "+"
		type(home, "1390");
		// A single delete click drops the last digit: "1390" becomes "139".
		home.findViewById(R.id.deleterow).performClick();
		assertEquals("139", digits(home));
		home.findViewById(R.id.deleterow).performLongClick();
		assertEquals("", digits(home));
		// The long press on 0 puts "+" in front of the digits typed after it, giving "+139".
		home.findViewById(R.id.button0).performLongClick();
		type(home, "139");
		assertEquals("+139", digits(home));
		home.findViewById(R.id.dial).performClick();
		assertEquals("+139", nextCall().getStringExtra("call_num"));

		// Dial on an empty field refills it with the last dialled number, "+139", and starts
		// nothing.
		home.findViewById(R.id.dial).performClick();
		assertEquals("+139", digits(home));
		assertNull(nextCall());
	}

	@Test
	public void theNumberFindsContactsAndOffersItsOptions() throws Exception {
		FakeContactsProvider contacts = FakeContactsProvider.install();
		contacts.addContact("Jon", false, "13400000001");
		// The same number is also passed to ContactWriter before home starts.
		new ContactWriter(app).addContact("13400000001");
		HomeActivity home = dialpadPage();
		ListView results = (ListView) home.findViewById(R.id.search_resultList);

		// By name on the keys (J-O-N), then by number
		type(home, "566");
		assertTrue(Waits.until(5, () -> results.getAdapter().getCount() == 4));
		assertEquals("Jon", ((TextView) results.getAdapter().getView(0, null, results).findViewById(R.id.tv_name)).getText().toString());
		home.findViewById(R.id.deleterow).performLongClick();
		// The field is cleared with the long press first, so "0000" searches alone and matches
		// inside the contact's number.
		type(home, "0000");
		assertTrue(Waits.until(5, () -> results.getAdapter().getCount() == 4));
		// Row 0 is the contact: the call intent carries its number and name.
		results.performItemClick(null, 0, 0);
		Intent call = nextCall();
		assertEquals("13400000001", call.getStringExtra("call_num"));
		assertEquals("Jon", call.getStringExtra("call_name"));

		// A number nobody has: the options alone; new contact, invite, free message
		home.findViewById(R.id.deleterow).performLongClick();
		type(home, "777");
		// With no match only the three options remain, in order: new contact, invite, free
		// message.
		assertTrue(Waits.until(5, () -> results.getAdapter().getCount() == 3));
		results.performItemClick(null, 0, 0);
		Intent insert = shadowOf(app).getNextStartedActivity();
		assertEquals(Intent.ACTION_INSERT, insert.getAction());
		assertEquals("777", insert.getStringExtra("phone"));
		// "777" is typed again before each option, so every click lands on a freshly built
		// three-row list.
		type(home, "777");
		assertTrue(Waits.until(5, () -> results.getAdapter().getCount() == 3));
		results.performItemClick(null, 1, 1);
		Intent invite = shadowOf(app).getNextStartedActivity();
		assertEquals("com.misato.invitecontact", invite.getAction());
		assertEquals("777", invite.getStringExtra("cphone"));
		type(home, "777");
		assertTrue(Waits.until(5, () -> results.getAdapter().getCount() == 3));
		results.performItemClick(null, 2, 2);
		// The free message opens the chat whose table name is "s" plus the number: "777" gives
		// "s777".
		assertEquals("s777", shadowOf(app).getNextStartedActivity().getStringExtra("table_name"));
	}

	@Test
	public void theContactScreensFreeCallOpensTheCallScreen() throws Exception {
		// addContact returns the row id as a long; the contact screen reads ccontactid as an int,
		// hence the cast.
		long id = FakeContactsProvider.install().addContact("Jon", false, "13400000001");
		new ContactWriter(app).addContact("13400000001");
		InviteContactActivity contact = Robolectric.buildActivity(InviteContactActivity.class,
				new Intent("com.misato.invitecontact").putExtra("ccontactid", (int) id).putExtra("cname", "Jon")).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		// The free call button starts the same calling intent the dialpad uses, with the contact's
		// number and name.
		contact.findViewById(R.id.freecall).performClick();
		Intent call = nextCall();
		assertEquals("13400000001", call.getStringExtra("call_num"));
		assertEquals("Jon", call.getStringExtra("call_name"));
	}
}
