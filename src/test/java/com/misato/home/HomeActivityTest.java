/*
 * Covers the home screen. It checks the launch through MainActivity with a stored account, the
 * five-page pager and its tab highlights, the messages page, badges driven by broadcasts, the
 * calling bar and the lost-network tip. Most tests start home through HomeTesting.startHome, send
 * broadcasts from the activity, and idle the main looper for a short virtual time so receivers and
 * posted work run before the asserts. session and message build the model objects the broadcasts
 * and the message database need.
 */
package com.misato.home;

import static com.misato.home.HomeTesting.app;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.Parcel;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.misato.R;
import com.misato.contacts.Waits;
import com.misato.activity.AcoountOfflineActivity;
import com.misato.activity.HomeActivity;
import com.misato.activity.MainActivity;
import com.misato.database.MessageDatabase;
import com.misato.model.NotifyMessage;
import com.misato.service.SipCallSession;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
	@Test
	public void startWithAccountShowsHomeWithFiveTabsThatSwitchAndBackTwiceLeaves() throws Exception {
		// With a stored account, MainActivity goes on to start home. That start is not immediate,
		// so the test waits for the started intent.
		HomeTesting.storeAccount("13800138000", "123456", "imei");
		Activity main = Robolectric.buildActivity(MainActivity.class,
				new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
		assertTrue(Waits.until(5, () -> shadowOf(main).peekNextStartedActivity() != null));
		Intent next = shadowOf(main).getNextStartedActivity();
		// Resolving the intent confirms it reaches HomeActivity however it is addressed.
		assertEquals(HomeActivity.class.getName(),
				app().getPackageManager().resolveActivity(next, 0).activityInfo.name);

		HomeActivity home = Robolectric.buildActivity(HomeActivity.class, next).setup().get();
		ViewPager pager = (ViewPager) home.findViewById(R.id.vPager);
		assertEquals(5, pager.getAdapter().getCount());
		// Page 0 is the starting page, so both its frame and its bar begin selected.
		assertTrue(home.findViewById(R.id.framelayout_near).isSelected());
		assertTrue(home.findViewById(R.id.bar_near).isSelected());

		home.findViewById(R.id.bar_msg).performClick();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		// bar_msg maps to page 3 and moves the highlight there. Setting page 4 directly then
		// selects framelayout_more and clears bar_msg.
		assertEquals(3, pager.getCurrentItem());
		assertTrue(home.findViewById(R.id.bar_msg).isSelected());
		assertFalse(home.findViewById(R.id.framelayout_near).isSelected());
		pager.setCurrentItem(4);
		assertTrue(home.findViewById(R.id.framelayout_more).isSelected());
		assertFalse(home.findViewById(R.id.bar_msg).isSelected());

		// The SIP service is started with home
		assertTrue(Waits.until(2, () -> shadowOf(app()).peekNextStartedService() != null));
		// Opening home starts the SIP service with this action.
		assertEquals("com.misato.service.SipService", shadowOf(app()).getNextStartedService().getAction());

		// The first back press only keeps the screen open, and the second finishes it.
		home.onBackPressed();
		assertFalse(home.isFinishing());
		home.onBackPressed();
		assertTrue(home.isFinishing());
	}

	@Test
	public void messagesPageListsStoredChatsNewestFirstAndOpensOne() throws Exception {
		MessageDatabase database = new MessageDatabase(app());
		database.insertMessage("s13900000001", message(1, "first chat"));
		database.insertMessage("s13900000002", message(1, "second chat, older line"));
		// The message id is the current time in milliseconds, so a 5 ms pause makes the next
		// message's id later and marks it as the newest line.
		Thread.sleep(5);
		database.insertMessage("s13900000002", message(2, "second chat, newest line"));
		HomeActivity home = HomeTesting.startHome();
		home.findViewById(R.id.bar_msg).performClick();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

		ListView list = (ListView) home.findViewById(R.id.listswitch);
		// Two chats are listed. Row 0 is s13900000002 because its latest message is newer, and its
		// title drops the leading "s".
		assertEquals(2, list.getAdapter().getCount());
		View row = list.getAdapter().getView(0, null, list);
		assertEquals("13900000002", ((TextView) row.findViewById(R.id.tvtitle)).getText().toString());
		assertEquals("second chat, newest line", ((TextView) row.findViewById(R.id.tvcontent)).getText().toString());
		list.performItemClick(row, 0, 0);
		Intent chat = shadowOf(home).getNextStartedActivity();
		assertEquals("com.misato.smschat", chat.getAction());
		assertEquals("s13900000002", chat.getStringExtra("table_name"));
		// Opening a chat from the message list passes no "contants_name" extra.
		assertNull(chat.getStringExtra("contants_name"));
	}

	@Test
	public void badgesAndAccountNoticeFollowBroadcasts() throws Exception {
		HomeActivity home = HomeTesting.startHome();
		TextView unread = (TextView) home.findViewById(R.id.main_tab_unread_tv1);
		View newVersion = home.findViewById(R.id.main_tab_newversion);
		assertEquals(View.GONE, unread.getVisibility());
		assertEquals(View.GONE, newVersion.getVisibility());

		// After the newsms broadcast, the badge shows the stored count of 3.
		new MessageDatabase(app()).insertUnread(3);
		home.sendBroadcast(new Intent("com.misato.broadcast.newsms"));
		// The new-version mark follows the "hasnewversion" flag in the "update" preferences, which
		// is set before its broadcast.
		app().getSharedPreferences("update", 0).edit().putBoolean("hasnewversion", true).commit();
		home.sendBroadcast(new Intent("com.misato.version.new"));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
		assertEquals(View.VISIBLE, unread.getVisibility());
		assertEquals("3", unread.getText().toString());
		assertEquals(View.VISIBLE, newVersion.getVisibility());

		// Storing 0 and broadcasting hides the badge instead of showing "0".
		new MessageDatabase(app()).insertUnread(0);
		home.sendBroadcast(new Intent("com.misato.broadcast.unreadsmschanged"));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
		assertEquals(View.GONE, unread.getVisibility());

		// The account logged in elsewhere: home opens the offline notice
		home.sendBroadcast(new Intent("com.misato.account.LoginElsewhere"));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
		Intent notice = shadowOf(home).getNextStartedActivity();
		assertEquals(AcoountOfflineActivity.class.getName(), notice.getComponent().getClassName());
		// The offline notice is opened with type_key 1.
		assertEquals(1, notice.getIntExtra("type_key", 0));
	}

	@Test
	public void callingBarFollowsTheCallAndOpensTheCallScreen() throws Exception {
		HomeActivity home = HomeTesting.startHome();
		View bar = home.findViewById(R.id.calling_bar);
		assertEquals(View.GONE, bar.getVisibility());

		// A session in state 5 shows the bar with the calling text, and state 6 hides it again, as
		// the later asserts expect.
		home.sendBroadcast(new Intent("com.misato.service.CALL_CHANGED").putExtra("call_info", session(5)));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
		assertEquals(View.VISIBLE, bar.getVisibility());
		assertEquals(app().getString(R.string.calling),
				((TextView) home.findViewById(R.id.call_state)).getText().toString());
		// The bar hides while the calling screen reports it is in front and shows again when it
		// reports leaving.
		home.sendBroadcast(new Intent("com.misato.broadcast.callingActivityIn"));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
		assertEquals(View.GONE, bar.getVisibility());
		home.sendBroadcast(new Intent("com.misato.broadcast.callingActivityOut"));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
		assertEquals(View.VISIBLE, bar.getVisibility());

		bar.performClick();
		assertEquals("com.misato.calling", shadowOf(home).getNextStartedActivity().getAction());
		home.sendBroadcast(new Intent("com.misato.service.CALL_CHANGED").putExtra("call_info", session(6)));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
		assertEquals(View.GONE, bar.getVisibility());
	}

	@Test
	public void lostNetworkShowsTipUntilDismissed() throws Exception {
		HomeActivity home = HomeTesting.startHome();
		ConnectivityManager connectivity = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
		// Null active network info makes the connectivity broadcast read as no network.
		shadowOf(connectivity).setActiveNetworkInfo(null);
		home.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
		AlertDialog tip = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(app().getString(R.string.tips_networknotavailable), shadowOf(tip).getMessage().toString());

		tip.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Clears the shadow's record of dialogs, so the null check below sees only dialogs made
		// after the dismissal. The second broadcast then shows none.
		ShadowAlertDialog.reset();
		home.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}

	/**
	 * The parcel holds 0 and then the state. setDataPosition(0) rewinds it so createFromParcel
	 * reads from the first int.
	 */
	private static SipCallSession session(int state) {
		Parcel parcel = Parcel.obtain();
		parcel.writeInt(0);
		parcel.writeInt(state);
		parcel.setDataPosition(0);
		return SipCallSession.CREATOR.createFromParcel(parcel);
	}

	private static NotifyMessage message(int id, String text) {
		// The id is the current time in milliseconds as text, which is why the test sleeps between
		// inserts to keep the ids ordered.
		NotifyMessage message = NotifyMessage.create(String.valueOf(System.currentTimeMillis()));
		message.setStatus(id);
		message.setType(1);
		message.setText(text);
		return message;
	}
}
