/*
 * Robolectric tests of the pop-up shown for incoming messages, fed through a bound SIP service and
 * checked against MessageDatabase. Messages arrive through ChatTest.receive. Once the "popmsg"
 * setting is on, an arrival starts PushDialogActivity, which opened() builds from the recorded
 * intent. The tests page through unread messages, reply, delete and open the chat. They also watch
 * the pop-up gain a page and close, and check how the input cuts text at 400 characters.
 */
package com.misato.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.misato.R;
import com.misato.activity.PushDialogActivity;
import com.misato.calls.CallTest;
import com.misato.chat.ChatTest;
import com.misato.contacts.Waits;
import com.misato.database.MessageDatabase;
import com.misato.service.SipService;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PushDialogTest {
	private final Application app = RuntimeEnvironment.getApplication();
	/**
	 * A separate handle on the app's message database, used to read back what the pop-up stored or
	 * deleted and to mark messages read.
	 */
	private final MessageDatabase database = new MessageDatabase(app);
	private ServiceController<SipService> service;

	@Before
	public void service() {
		// Binding before each test gives receive a live service. stop destroys it, so no service
		// outlives its test.
		service = ChatTest.bindSipService();
	}

	@After
	public void stop() {
		service.destroy();
	}

	/** The pop-up as the incoming message opened it. */
	private PushDialogActivity opened() {
		// The intent comes from the application's started-activity queue, where the arriving
		// message put it. Building from that exact intent keeps its extras.
		Intent start = shadowOf(app).getNextStartedActivity();
		assertEquals(PushDialogActivity.class.getName(), start.getComponent().getClassName());
		PushDialogActivity popup = Robolectric.buildActivity(PushDialogActivity.class, start).setup().get();
		// A 100 ms idle lets work the pop-up posted run before the caller reads its views.
		idle();
		return popup;
	}

	private void popupsOn() {
		// commit writes synchronously, so the very next receive already sees pop-ups on.
		app.getSharedPreferences("setting", 0).edit().putBoolean("popmsg", true).commit();
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
	}

	private static String text(PushDialogActivity popup, int id) {
		return ((TextView) popup.findViewById(id)).getText().toString();
	}

	/** The shown page of the message with this text. */
	private static View page(PushDialogActivity popup, String text) {
		// Searches only the page views the pager currently holds as children. A message with no
		// such page fails with an AssertionError.
		ViewGroup pager = (ViewGroup) popup.findViewById(R.id.msg_pager);
		for (int i = 0; i < pager.getChildCount(); i++)
			if (((TextView) pager.getChildAt(i).findViewById(R.id.push_tv_content)).getText().toString().equals(text))
				return pager.getChildAt(i);
		throw new AssertionError("no page shows " + text);
	}

	@Test
	public void incomingMessageOpensThePopupWhichPagesRepliesDeletesAndOpensTheChat() throws Exception {
		ChatTest.receive(service.get(), "13800000001", 0, "first");
		// With pop-ups still off, neither of the first two arrivals starts anything.
		assertNull("pop-ups are off by default", shadowOf(app).getNextStartedActivity());
		ChatTest.receive(service.get(), "13800000001", 0, "second");
		popupsOn();
		ChatTest.receive(service.get(), "13800000002", 0, "hi [smile]");
		PushDialogActivity popup = opened();
		// Newest chat first, newest message first.
		assertEquals("1/3", text(popup, R.id.pos_total));
		Spanned shown = (Spanned) ((TextView) page(popup, "hi [smile]").findViewById(R.id.push_tv_content)).getText();
		// "[smile]" is drawn as exactly one ImageSpan inside the shown text.
		assertEquals(1, shown.getSpans(0, shown.length(), ImageSpan.class).length);

		((ViewPager) popup.findViewById(R.id.msg_pager)).setCurrentItem(1);
		// After the idle, item 1 is current and the counter reads 2/3. That page is the first
		// sender's newest message.
		idle();
		assertEquals("2/3", text(popup, R.id.pos_total));

		// A reply to 13800000001 goes out through the SIP service and is stored as the chat stores it.
		EditText input = (EditText) popup.findViewById(R.id.et_input);
		input.setText("on my way");
		popup.findViewById(R.id.ib_send).performClick();
		// A sent reply clears the input.
		assertEquals("", input.getText().toString());
		assertEquals(2, database.getLastId("s13800000001"));

		String stack = CallTest.stack();
		// The stack's log must hold a SIP MESSAGE to the number with a +86 prefix. Its body packs
		// type 0, a ten-digit send time, timer 10 and the text between --name-- markers, and (?s)
		// lets .* cross lines.
		assertTrue(stack, stack.matches("(?s).*MESSAGE <sip:\\+8613800000001@[^>]*>[^:]*: type0--type--sendtime\\d{10}--sendtime--timer10--timer--bodyon my way--body--\n.*"));
		// The send result arrives asynchronously, so the toast is polled for before its text is
		// compared.
		Waits.until(5, () -> ShadowToast.getTextOfLatestToast() != null);
		assertEquals(app.getString(R.string.send_success), ShadowToast.getTextOfLatestToast());

		// Delete "second": the row goes, the count goes down, the next page shows.
		popup.findViewById(R.id.ib_delete).performClick();
		// Delete asks first, and the positive button of the latest dialog confirms it.
		AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
		confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		assertEquals(2, database.countMessages("s13800000001"));
		// Column 1 of the last unread row is expected to read 2 after the delete.
		Cursor unread = database.queryUnread();
		unread.moveToLast();
		assertEquals(2, unread.getInt(1));
		unread.close();
		assertEquals("1/2", text(popup, R.id.pos_total));

		// A tap on a page opens that chat and closes the pop-up.
		page(popup, "first").performClick();
		// The chat is opened by the action com.misato.smschat, with table_name given as the bare
		// number, without the "s" prefix the table names carry.
		Intent chat = shadowOf(popup).getNextStartedActivity();
		assertEquals("com.misato.smschat", chat.getAction());
		assertEquals("13800000001", chat.getStringExtra("table_name"));
		assertTrue(popup.isFinishing());
	}

	@Test
	public void newMessageAddsAPageAndTheListEmptiedClosesIt() throws Exception {
		popupsOn();
		ChatTest.receive(service.get(), "13800000001", 0, "first");
		PushDialogActivity popup = opened();
		// A message from a third number while the pop-up is open adds a page to it. The idle lets
		// that update run.
		ChatTest.receive(service.get(), "13800000003", 0, "later");
		idle();
		assertEquals("1/2", text(popup, R.id.pos_total));
		// The new page names its sender.
		assertEquals("13800000003", ((TextView) page(popup, "later").findViewById(R.id.push_tv_name)).getText().toString());

		// Both read in the chat: the check finds none left and closes the pop-up.
		database.markAllRead("s13800000001");
		database.markAllRead("s13800000003");
		// After both tables are marked read, insertUnread(0) touches the unread table, and the
		// pop-up's check is expected to notice and finish.
		database.insertUnread(0);
		assertTrue(Waits.until(3, popup::isFinishing));
	}

	@Test
	public void inputRendersEmojiAndIsCutAt400() {
		popupsOn();
		ChatTest.receive(service.get(), "13800000001", 0, "first");
		EditText input = (EditText) opened().findViewById(R.id.et_input);
		input.setText("ok[smile]");
		// A typed "[smile]" becomes one ImageSpan in the input too.
		assertEquals(1, input.getText().getSpans(0, input.length(), ImageSpan.class).length);
		// 396 'a' plus 'b' is 397 characters, and the 7 of "[smile]" make 404. A cut at 400 would
		// leave "[sm", so the whole emoji goes and the cursor lands at 397.
		String a = new String(new char[396]).replace('\0', 'a');
		// Past 400 characters the text is cut, and an emoji cut in two goes whole.
		input.setText(a + "b[smile]");
		assertEquals(a + "b", input.getText().toString());
		assertEquals(397, input.getSelectionStart());
		assertEquals(app.getString(R.string.too_many_words), ShadowToast.getTextOfLatestToast());
		// A bracketed word of 300 cut in two goes whole too, the cursor at the cut.
		String b = new String(new char[300]).replace('\0', 'b');
		// 150 + 1 + 300 + 1 = 452 characters. The cut at 400 falls inside the bracketed word, so
		// all of it goes and 150 remain.
		input.setText(a.substring(0, 150) + "[" + b + "]");
		assertEquals(a.substring(0, 150), input.getText().toString());
		assertEquals(150, input.getSelectionStart());
		// A stray "[" that nothing closes is text: only the overflow goes.
		input.setText("a[" + b + b);
		// "a[" plus 600 'b' is 602 characters with no closing bracket, so exactly the first 400
		// stay.
		assertEquals(("a[" + b + b).substring(0, 400), input.getText().toString());
	}

	@Test
	public void nothingUnreadShowsNothing() {
		// Started directly, with no unread in the fresh database, the pop-up finishes during
		// setup.
		PushDialogActivity popup = Robolectric.buildActivity(PushDialogActivity.class,
				new Intent(app, PushDialogActivity.class)).setup().get();
		assertTrue(popup.isFinishing());
	}
}
