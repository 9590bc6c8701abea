/*
 * Tests SipService's message path without any screen: sendMessage through the ISipService binder,
 * the delivery state written back to the database and broadcast, and an incoming page fed to the
 * account manager's callback. bind reuses CallTest.startService and wraps the binder with
 * SipServiceStub.asInterface, so calls cross the same interface the app uses. What the pjsua layer
 * was asked is read with CallTest.stack, and what was broadcast with ChatTest.lastBroadcast.
 */
package com.misato.calls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.database.Cursor;

import com.misato.chat.ChatTest;
import com.misato.contacts.Waits;
import com.misato.database.MessageDatabase;
import com.misato.model.NotifyMessage;
import com.misato.service.ISipService;
import com.misato.service.SipService;
import com.misato.service.SipServiceStub;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.pjsip.pjsua.pjsua;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

/** SIP messages, service side: sending through ISipService, the delivery state, receiving. */
@RunWith(RobolectricTestRunner.class)
public class MessageTest {
	/**
	 * A message body in the wire format: each field's value follows its name and is closed by
	 * --name--, here type 0, a send time, timer 10 and body "hello".
	 */
	private static final String WIRE = "type0--type--sendtime1700000000--sendtime--timer10--timer--bodyhello--body--";
	private final Application app = RuntimeEnvironment.getApplication();
	private ServiceController<SipService> service;

	@After
	public void tearDown() {
		// Every test has to call bind, since the service is destroyed here without a null check.
		service.destroy();
	}

	private ISipService bind(boolean account) {
		service = CallTest.startService(account);
		return SipServiceStub.asInterface(service.get().onBind(new Intent("com.misato.service.SipService")));
	}

	/** The chat's own row for message 5, waiting for one recipient. */
	private MessageDatabase sentRow() {
		// sentRow: status 5 is the id that sendMessage's last argument and the state broadcast's
		// msg_id refer to; the row goes into the table "s" plus the number.
		MessageDatabase database = new MessageDatabase(app);
		NotifyMessage row = new NotifyMessage();
		row.setStatus(5);
		row.setType(0);
		row.setDisplayCount(1);
		row.setContent("13812345678");
		database.insertMessage("s13812345678", row);
		return database;
	}

	private static int sendState(MessageDatabase database) {
		// Looked up by the bare number and id 5; column 5 of the newest matching row holds the
		// send state, 0 once delivered and -1 on failure.
		try (Cursor row = database.queryMessage("13812345678", 5)) {
			row.moveToLast();
			return row.getInt(5);
		}
	}

	@Test
	public void messageReachesTheStackAndItsStateComesBack() throws Exception {
		MessageDatabase database = sentRow();
		// The final 5 ties this send to the row made by sentRow.
		bind(true).sendMessage(WIRE, "13812345678", 0L, 5);
		assertTrue(CallTest.stack().contains("MESSAGE <sip:+8613812345678@127.0.0.1:5060>"));
		// The logged MESSAGE line ends with ": " followed by the wire body, unchanged.
		assertTrue(CallTest.stack().endsWith(": " + WIRE + "\n"));
		// The delivery state comes back asynchronously, so the broadcast is polled for.
		assertTrue(Waits.until(5, () -> ChatTest.lastBroadcast("com.misato.broadcast.smsstates") != null));
		Intent state = ChatTest.lastBroadcast("com.misato.broadcast.smsstates");
		assertEquals(5, state.getIntExtra("msg_id", -1));
		assertEquals(0, state.getIntExtra("send_sms_state", -1));
		assertEquals(0, sendState(database));
	}

	@Test
	public void notDeliveredWhileTheStackIsDown() throws Exception {
		MessageDatabase database = sentRow();
		// Without an account the stack never starts, so the failure is reported at once: no wait
		// is needed before reading the broadcast and the row.
		bind(false).sendMessage(WIRE, "13812345678", 0L, 5);
		assertFalse(CallTest.stack().contains("MESSAGE"));
		Intent state = ChatTest.lastBroadcast("com.misato.broadcast.smsstates");
		// This broadcast names the bare number, without the "s" prefix used for table names.
		assertEquals("13812345678", state.getStringExtra("table_name"));
		assertEquals(-1, state.getIntExtra("send_sms_state", 0));
		assertEquals(-1, sendState(database));
	}

	@Test
	public void incomingMessageIsStoredAndAnnounced() throws Exception {
		bind(true);
		// The sender URI carries +86; the service strips it, so 13800000002 becomes the table
		// s13800000002 and the USER_ID.
		service.get().accountManager.callbackHandler.on_pager(-1, pjsua.pj_str_copy("<sip:+8613800000002@127.0.0.1:5060>"),
				pjsua.pj_str_copy("<sip:13800000001@127.0.0.1:5060>"), null, pjsua.pj_str_copy("text/plain"),
				pjsua.pj_str_copy("type2--type--sendtime1700000000--sendtime--timer10--timer--bodyhttp://img/1.jpg--body--"));
		Intent intent = ChatTest.lastBroadcast("com.misato.broadcast.newsms");
		assertEquals("s13800000002", intent.getStringExtra("table_name"));
		assertEquals("13800000002", intent.getStringExtra("USER_ID"));
		assertEquals("2", intent.getStringExtra("msg_type"));
		assertEquals("http://img/1.jpg", intent.getStringExtra("URL"));
		MessageDatabase database = new MessageDatabase(app);
		try (Cursor rows = database.queryAllMessages("s13800000002"); Cursor unread = database.queryUnread()) {
			assertTrue(rows.moveToLast());
			// Column 3 holds the image address, column 1 the type 2, and column 6 is 1; the unread
			// query's newest row counts 1.
			assertEquals("http://img/1.jpg", rows.getString(3));
			assertEquals(2, rows.getInt(1));
			assertEquals(1, rows.getInt(6));
			assertTrue(unread.moveToLast());
			assertEquals(1, unread.getInt(1));
		}
	}
}
