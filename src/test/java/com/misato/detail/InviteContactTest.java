/*
 * Exercises the contact-detail screen reached through the "com.misato.invitecontact" action. It
 * covers an app user with two numbers, a contact who is not a user, an unknown number, and
 * call-log loading. open sets the action, checks that the manifest resolves it, builds the
 * activity and idles the main looper so posted work runs. clickDialog and chooseItem press a
 * button or an item of the latest dialog and idle again so its handler finishes. Call logs load in
 * the background, so tests wait on the adapter count, and one test captures the AsyncTask work to
 * run it only after the screen is destroyed.
 */
package com.misato.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.provider.CallLog;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.misato.R;
import com.misato.activity.InviteContactActivity;
import com.misato.contacts.FakeContactsProvider;
import com.misato.contacts.Waits;
import com.misato.database.StarredContacts;
import com.misato.util.ContactWriter;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class InviteContactTest {
	final FakeContactsProvider contacts = FakeContactsProvider.install();
	final Application app = RuntimeEnvironment.getApplication();

	private InviteContactActivity open(Intent intent) {
		// Changes and reuses the caller's intent, so the extras the test already put on it are
		// kept.
		intent.setAction("com.misato.invitecontact").setPackage(app.getPackageName());
		assertEquals(InviteContactActivity.class.getName(),
				app.getPackageManager().resolveActivity(intent, 0).activityInfo.name);
		InviteContactActivity activity = Robolectric.buildActivity(InviteContactActivity.class, intent).setup().get();
		shadowOf(android.os.Looper.getMainLooper()).idle();
		return activity;
	}

	private static void clickDialog(int which) {
		ShadowAlertDialog.getLatestAlertDialog().getButton(which).performClick();
		shadowOf(android.os.Looper.getMainLooper()).idle();
	}

	private static void chooseItem(int index) {
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(index);
		shadowOf(android.os.Looper.getMainLooper()).idle();
	}

	@Test
	public void anAppUserWithTwoNumbers() throws Exception {
		// Both numbers are also recorded through ContactWriter, which is what the shown call-log
		// layout and hidden invite layout below expect for a user.
		long id = contacts.addContact("Jon", false, "13400000001", "13400000002");
		new ContactWriter(app).addContact("13400000001");
		new ContactWriter(app).addContact("13400000002");
		FakeContactsProvider.addCall(app.getContentResolver(), "13400000001", 1000L, CallLog.Calls.INCOMING_TYPE, 65);
		// The second call carries a +86 prefix on the second number; the test still expects it
		// among Jon's two call-log rows.
		FakeContactsProvider.addCall(app.getContentResolver(), "+8613400000002", 2000L, CallLog.Calls.MISSED_TYPE, 0);
		InviteContactActivity activity = open(new Intent().putExtra("ccontactid", (int) id).putExtra("hideCallLog", false));

		assertEquals("Jon", ((TextView) activity.findViewById(R.id.contact_name)).getText().toString());
		assertEquals(2, ((ListView) activity.findViewById(R.id.ednumbers)).getAdapter().getCount());
		assertEquals(View.VISIBLE, activity.findViewById(R.id.call_log_layout).getVisibility());
		assertEquals(View.GONE, activity.findViewById(R.id.contact_layout).getVisibility());
		ListView logs = (ListView) activity.findViewById(R.id.call_logs);
		assertTrue(Waits.until(5, () -> logs.getAdapter().getCount() == 2));
		TextView duration = (TextView) logs.getAdapter().getView(0, null, logs).findViewById(R.id.duration_time_id);
		// Row 0 lasted 65 seconds: 65 / 60 gives 1 minute and 65 % 60 gives 5 seconds, hence "1min
		// 5s".
		assertEquals("1min 5s", duration.getText().toString());

		// Star, then unstar.
		View star = activity.findViewById(R.id.favorite_btn);
		// Each click toggles the star. The first adds one starred entry and sets the
		// favorite_press background, and the second removes the entry again.
		star.performClick();
		assertEquals(1, new StarredContacts(app).loadStarredContacts().size());
		assertEquals(R.drawable.favorite_press, shadowOf(star.getBackground()).getCreatedFromResId());
		star.performClick();
		assertEquals(0, new StarredContacts(app).loadStarredContacts().size());

		// Free message: a chooser for the two numbers, then the chat.
		activity.findViewById(R.id.freemess).performClick();
		// Item 1 of the chooser is the second number, and the chat's table name is "s" followed by
		// that number.
		chooseItem(1);
		Intent chat = shadowOf(activity).getNextStartedActivity();
		assertEquals("com.misato.smschat", chat.getAction());
		assertEquals("s13400000002", chat.getStringExtra("table_name"));

		// Ordinary SMS: a warning, a chooser, then the SMS app.
		activity.findViewById(R.id.cmess).performClick();
		// The positive button accepts a warning, then the chooser appears and item 0 picks the
		// first number for the smsto Uri.
		clickDialog(AlertDialog.BUTTON_POSITIVE);
		chooseItem(0);
		Intent sms = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_SENDTO, sms.getAction());
		assertEquals("smsto:13400000001", sms.getDataString());

		// Ordinary call of a number, after a confirm.
		ListView numbers = (ListView) activity.findViewById(R.id.ednumbers);
		// Position 1 of the number list is the second number. ACTION_CALL starts only after the
		// confirm dialog is accepted.
		numbers.performItemClick(null, 1, 1);
		clickDialog(AlertDialog.BUTTON_POSITIVE);
		Intent call = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CALL, call.getAction());
		assertEquals("tel:13400000002", call.getDataString());

		activity.findViewById(R.id.btn_edit).performClick();
		Intent edit = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_EDIT, edit.getAction());
		// The edit intent's data is the contacts content Uri with the contact id appended.
		assertEquals(ContactsContract.Contacts.CONTENT_URI + "/" + id, edit.getDataString());

		activity.findViewById(R.id.backButton).performClick();
		// Back sets RESULT_OK before the screen finishes.
		assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void aRecycledCallRowTakesTheColoursOfItsOwnCall() throws Exception {
		long id = contacts.addContact("Lu", false, "13400000031");
		// The outgoing call is at time 2000 and the rejected one at 1000, and the test expects the
		// rejected call at position 1.
		FakeContactsProvider.addCall(app.getContentResolver(), "13400000031", 2000L, CallLog.Calls.OUTGOING_TYPE, 30);
		FakeContactsProvider.addCall(app.getContentResolver(), "13400000031", 1000L, CallLog.Calls.REJECTED_TYPE, 0);
		InviteContactActivity activity = open(new Intent().putExtra("ccontactid", (int) id).putExtra("hideCallLog", false));
		ListView logs = (ListView) activity.findViewById(R.id.call_logs);
		assertTrue(Waits.until(5, () -> logs.getAdapter().getCount() == 2));
		// The rejected call bound into the outgoing call's row looks as in a row of its own.
		View own = logs.getAdapter().getView(1, null, logs);
		// Row 0 is built first and then passed as convertView for row 1. Any colour set for the
		// outgoing call and not reset would then differ from the freshly built row.
		View recycled = logs.getAdapter().getView(1, logs.getAdapter().getView(0, null, logs), logs);
		for (int view : new int[] { R.id.duration_time_id, R.id.duration_count_id }) {
			assertEquals(((TextView) own.findViewById(view)).getTextColors(), ((TextView) recycled.findViewById(view)).getTextColors());
		}
	}

	@Test
	public void callLogsThatArriveAfterTheScreenClosedAreDropped() throws Exception {
		long id = contacts.addContact("Ida", false, "13400000031", "13400000032");
		FakeContactsProvider.addCall(app.getContentResolver(), "13400000031", 1000L, CallLog.Calls.INCOMING_TYPE, 5);
		// The call log query of a contact with two numbers waits until the screen is gone.
		List<Runnable> background = new ArrayList<>();
		// Collects AsyncTask runnables into the list instead of running them, so the query can be
		// run by hand later.
		ShadowPausedAsyncTask.overrideExecutor(background::add);
		Intent intent = new Intent("com.misato.invitecontact").setPackage(app.getPackageName()).putExtra("ccontactid", (int) id);
		ActivityController<InviteContactActivity> controller = Robolectric.buildActivity(InviteContactActivity.class, intent).setup();
		shadowOf(android.os.Looper.getMainLooper()).idle();
		// Setup queued exactly one background task, the call-log query.
		assertEquals(1, background.size());

		// The activity is destroyed first, then the queued query runs and the looper idles, so its
		// result reaches a destroyed screen. The test expects nothing to throw and the activity to
		// stay destroyed.
		controller.pause().stop().destroy();
		background.get(0).run();
		shadowOf(android.os.Looper.getMainLooper()).idle();
		assertTrue(controller.get().isDestroyed());
	}

	@Test
	public void aContactWhoIsNotAUserIsInvited() throws Exception {
		long id = contacts.addContact("Kim", false, "13400000011");
		// Kim's number is not recorded through ContactWriter, and the test expects the invite
		// layout instead of the call log.
		InviteContactActivity activity = open(new Intent().putExtra("ccontactid", (int) id).putExtra("cname", "Kim"));
		assertEquals(View.VISIBLE, activity.findViewById(R.id.contact_layout).getVisibility());
		assertEquals(View.GONE, activity.findViewById(R.id.call_log_layout).getVisibility());

		activity.findViewById(R.id.addContactButton).performClick();
		Intent invite = shadowOf(activity).getNextStartedActivity();
		// The invite SMS goes to the contact's only number, carrying the default share text as
		// sms_body.
		assertEquals("smsto:13400000011", invite.getDataString());
		assertEquals(app.getString(R.string.share_defContent), invite.getStringExtra("sms_body"));

		// One number: the ordinary SMS goes straight to it.
		activity.findViewById(R.id.cmess).performClick();
		// With one number, no chooser follows the warning and the SMS intent starts at once.
		clickDialog(AlertDialog.BUTTON_POSITIVE);
		assertEquals("smsto:13400000011", shadowOf(activity).getNextStartedActivity().getDataString());
	}

	@Test
	public void anUnknownNumberCanBeAdded() throws Exception {
		// Only a phone extra and no contact id: the name shows the unknown string, and the edit
		// and favorite buttons are hidden.
		InviteContactActivity activity = open(new Intent().putExtra("cphone", "13400000021"));
		assertEquals(app.getString(R.string.unknown), ((TextView) activity.findViewById(R.id.contact_name)).getText().toString());
		assertEquals(View.GONE, activity.findViewById(R.id.btn_edit).getVisibility());
		assertEquals(View.GONE, activity.findViewById(R.id.favorite_btn).getVisibility());

		// For an unknown number, closeButton starts ACTION_INSERT with the number in the "phone"
		// extra.
		activity.findViewById(R.id.closeButton).performClick();
		Intent add = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_INSERT, add.getAction());
		assertEquals("13400000021", add.getStringExtra("phone"));
	}
}
