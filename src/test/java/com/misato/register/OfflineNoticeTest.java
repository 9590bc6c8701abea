/*
 * Runs AcoountOfflineActivity under Robolectric and checks what it shows and does for each value
 * of its "type_key" extra. Each test seeds state first: a stored account, the static
 * LoadInterface.result, or nothing. It then builds the activity, drives its reconnect or exit
 * views and inspects the outcome. The outcomes checked are the text shown, whether the activity
 * finishes, the "account" preferences, the broadcasts sent, the next started activity and the
 * keyguard state.
 */
package com.misato.register;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.KeyguardManager;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.misato.R;
import com.misato.activity.AcoountOfflineActivity;
import com.misato.contacts.Accounts;
import com.misato.contacts.Waits;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import privateInterface.LoadInterface;

/** The account-offline notice as the LoginElsewhere (type 1) and infoException (type 2) broadcasts open it. */
@RunWith(RobolectricTestRunner.class)
public class OfflineNoticeTest {
	/**
	 * Robolectric gives each test a fresh application, so preferences and recorded broadcasts
	 * start empty in every test.
	 */
	private final Application app = RuntimeEnvironment.getApplication();

	/**
	 * setup() carries the activity through create, start, resume and visible, so its views can be
	 * read and clicked as soon as this returns.
	 */
	private Activity notice(int type) {
		return Robolectric.buildActivity(AcoountOfflineActivity.class,
				new Intent(app, AcoountOfflineActivity.class).putExtra("type_key", type)).setup().get();
	}

	@Test
	public void loggedInElsewhereLogsInAgainWithTheStoredAccount() throws Exception {
		Accounts.login(app, "13800000005", "this-device");
		LoadInterface server = LoadInterface.getInstance();
		server.SetUserInfo("", "", "");

		Activity notice = notice(1);
		assertEquals(app.getString(R.string.login_login_from_other_device),
				((TextView) notice.findViewById(R.id.flowerpower_textview2)).getText().toString());
		assertEquals(View.GONE, notice.findViewById(R.id.exitallyFrame).getVisibility());
		// The test expects onKeyDown to return false for the back key, whereas Activity's default
		// handling of back returns true.
		assertFalse(notice.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		notice.findViewById(R.id.reconnect).performClick();
		// The reconnect result comes later than the click, so finishing is polled with Waits.until
		// rather than asserted at once.
		assertTrue(Waits.until(10, notice::isFinishing));
		// Logged in again: no account-exception broadcast.
		assertTrue(shadowOf(app).getBroadcastIntents().isEmpty());
	}

	@Test
	public void theLockScreenIsOffWhileTheNoticeShowsAndBackOnceItCloses() {
		// No "type_key" extra is given, since this test only watches the keyguard, not the notice
		// text.
		ActivityController<AcoountOfflineActivity> controller = Robolectric.buildActivity(AcoountOfflineActivity.class,
				new Intent(app, AcoountOfflineActivity.class)).setup();
		// The test reads the keyguard state through a lock of its own and expects it disabled
		// while the notice is up.
		KeyguardManager.KeyguardLock lock = app.getSystemService(KeyguardManager.class).newKeyguardLock("test");
		assertFalse(shadowOf(lock).isEnabled());

		controller.get().findViewById(R.id.exitallyFrame).performClick();
		assertTrue(controller.get().isFinishing());
		// The keyguard is checked only after destroy, so it must come back with the end of the
		// lifecycle: finishing alone is not asserted to restore it.
		controller.pause().stop().destroy();
		assertTrue(shadowOf(lock).isEnabled());
	}

	@Test
	public void dataErrorDropsTheStoredAccountAndLeadsToRegistration() {
		// commit() writes synchronously, so the account is on disk before the activity reads it.
		app.getSharedPreferences("account", 0).edit().putString("username", "13800000006")
				.putString("password", "123456").putString("imei", "this-device").commit();
		// The static result is seeded before the activity starts and is expected to be cleared to
		// null once the notice has handled it.
		LoadInterface.result = "-3";

		Activity notice = notice(2);
		// Runs the work posted to the main looper, so the text, the preference removal and the
		// broadcast are all in place before the assertions.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(app.getString(R.string.logindataerr),
				((TextView) notice.findViewById(R.id.flowerpower_textview2)).getText().toString());
		assertFalse(app.getSharedPreferences("account", 0).contains("username"));
		assertNull(LoadInterface.result);
		assertEquals("com.misato.account.delete", shadowOf(app).getBroadcastIntents().get(0).getAction());

		notice.findViewById(R.id.reconnect).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// The action checked is the one the registration screen is started with elsewhere in these
		// tests.
		assertEquals("com.misato.firstlogin1", shadowOf(notice).getNextStartedActivity().getAction());
		assertTrue(notice.isFinishing());
	}
}
