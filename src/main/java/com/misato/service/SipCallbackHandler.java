/*
 * Implements pjsua's Callback, whose methods the stack calls from its own threads. on_call_state
 * finds or creates the call's session in sessionsById, refreshes it and posts it to
 * CallStateHandler. That handler runs on the thread created by start, so start must run before the
 * first call event, and stop quits that thread. Registration results go to the account manager,
 * message answers to its pending messages, and incoming messages to the database and to
 * broadcasts. Two partial wake locks cover event handling and calls.
 */
package com.misato.service;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.media.AudioManager;
import android.os.HandlerThread;
import android.os.PowerManager;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;
import android.util.SparseArray;

import com.misato.activity.PushDialogActivity;
import com.misato.api.NumberInfo;
import com.misato.api.NumberLookupApi;
import com.misato.database.MessageDatabase;
import com.misato.database.PersonDao;
import com.misato.model.NotifyMessage;
import com.misato.util.NetworkUtil;

import java.util.Timer;

import org.pjsip.pjsua.Callback;
import org.pjsip.pjsua.pj_str_t;
import org.pjsip.pjsua.pjsua;

/**
 * Receives the SIP stack's events. It keeps the calls' sessions and hands each call state to
 * CallStateHandler on a thread of its own; registration goes to the account manager, message
 * answers to the pending messages, and a new message to the chat's store and the
 * com.misato.broadcast.newsms broadcast.
 */
public final class SipCallbackHandler extends Callback {
	// The registered account, -1 while there is none
	static int accountId = -1;
	static NotificationManager notificationManager;
	private static boolean cancelPending = false;

	final SipAccountManager accountManager;
	NotificationCompat.Builder notificationBuilder;
	/**
	 * Keyed by call id. on_call_state adds entries, and nothing in this class removes them.
	 */
	final SparseArray sessionsById = new SparseArray();
	private HandlerThread thread;
	private CallStateHandler handler;
	private final PowerManager.WakeLock cpuLock;
	private final PowerManager.WakeLock callLock;

	SipCallbackHandler(SipAccountManager accountManager) {
		this.accountManager = accountManager;
		// The binder's hideNotification uses this static manager, so it exists only once a handler
		// has been built.
		notificationManager = (NotificationManager) accountManager.service.getSystemService(Context.NOTIFICATION_SERVICE);
		PowerManager powerManager = (PowerManager) accountManager.service.getSystemService(Context.POWER_SERVICE);
		cpuLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "misato:sipevent");
		callLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "misato:sipcall");
		// Not reference counted: one release drops the call lock however many times it was
		// acquired, while cpuLock needs one release per acquire.
		callLock.setReferenceCounted(false);
	}

	static boolean isCancelPending() {
		return cancelPending;
	}

	static void setCancelPending(boolean pending) {
		cancelPending = pending;
	}

	/**
	 * Stores a message's delivery state (see PendingMessage) and tells the chat.
	 */
	static void recordMessage(SipService service, String number, int msgId, int state) {
		new MessageDatabase(service).updateSendResult(number, msgId, state, null);
		Intent intent = new Intent("com.misato.broadcast.smsstates");
		intent.putExtra("table_name", number);
		intent.putExtra("msg_id", msgId);
		intent.putExtra("send_sms_state", state);
		service.sendBroadcast(intent);
	}

	final void start() {
		thread = new HandlerThread("SipCallbackHandler");
		thread.start();
		handler = new CallStateHandler(this, thread.getLooper(), this);
	}

	final void stop() {
		// Messages still queued for CallStateHandler are dropped when the looper quits.
		thread.quit();
	}

	/**
	 * The stack reports no incoming call to this app (answerCall has no screen), so none is
	 * notified and there is nothing to skip.
	 */
	final void setSkipIncomingNotify(boolean skip) {
	}

	final SipCallSession getSession(Integer callId) {
		return (SipCallSession) sessionsById.get(callId);
	}

	final SipCallSession[] getAllSessions() {
		SipCallSession[] sessions = new SipCallSession[sessionsById.size()];
		// SparseArray keeps its keys sorted, so sessions come out in ascending call id order.
		for (int i = 0; i < sessions.length; i++)
			sessions[i] = (SipCallSession) sessionsById.valueAt(i);
		return sessions;
	}

	/**
	 * Returns the active session with the lowest call id, or null if none is active.
	 */
	final SipCallSession findActiveSession() {
		for (int i = 0; i < sessionsById.size(); i++)
			if (((SipCallSession) sessionsById.valueAt(i)).active)
				return (SipCallSession) sessionsById.valueAt(i);
		return null;
	}

	final String findActiveCallNumber() {
		SipCallSession session = findActiveSession();
		return session == null ? null : session.getNumber();
	}

	final void acquireCpuLock() {
		cpuLock.acquire();
	}

	final void releaseCpuLock() {
		// Releasing a wake lock that is not held throws, so the hold is checked first.
		if (cpuLock.isHeld())
			cpuLock.release();
	}

	/**
	 * The audio switches to the in-call mode once the start prompt has played.
	 */
	final void startCallAudio() {
		// The headset state is read now, at scheduling time. A one-off daemon timer switches to
		// MODE_IN_COMMUNICATION 1000 ms later.
		if (accountManager.audioController != null)
			new Timer(true).schedule(new TimedSwitchTask(accountManager.audioController, AudioManager.MODE_IN_COMMUNICATION,
					accountManager.audioController.audioManager.isWiredHeadsetOn()), 1000L);
	}

	final void stopCallAudio() {
		if (accountManager.audioController != null)
			accountManager.audioController.switchMode(AudioManager.MODE_NORMAL, false);
	}

	/**
	 * Keeps the CPU awake while a call is up.
	 */
	final void acquireCallLock() {
		callLock.acquire();
	}

	final void releaseCallLock() {
		callLock.release();
	}

	final void stopRinging() {
		if (accountManager.audioController != null)
			accountManager.audioController.stopRinging();
	}

	/**
	 * DTMF digits stored with the call are sent once it is answered.
	 */
	final void sendPendingDtmf(int callId) {
		String dtmf = (String) accountManager.dtmfByCall.get(callId);
		// isEmpty covers both no digits stored for the call and an empty string.
		if (!TextUtils.isEmpty(dtmf))
			pjsua.call_dial_dtmf(callId, pjsua.pj_str_copy(dtmf));
	}

	final void broadcastCallState(SipCallSession session) {
		Intent intent = new Intent("com.misato.service.CALL_CHANGED");
		intent.putExtra("call_info", session);
		accountManager.service.sendBroadcast(intent);
	}

	@Override
	public void on_call_state(int call_id, int state, int last_status, pj_str_t last_status_text,
			pj_str_t remote_contact) {
		// The first event for a call id creates its session. Later events update the same object,
		// which is also the one posted below.
		SipCallSession session = (SipCallSession) sessionsById.get(call_id);
		if (session == null) {
			session = new SipCallSession(call_id);
			sessionsById.put(call_id, session);
		}
		session.callState = state;
		session.lastStatusCode = last_status;
		session.lastStatusComment = SipAccountManager.pjStrToString(last_status_text);
		session.remoteContact = SipAccountManager.pjStrToString(remote_contact);
		NumberInfo info = NumberLookupApi.parse(session.remoteContact);
		// If the contact parses, the number has every "+86" removed. Otherwise the whole remote
		// contact string stands in as the number.
		session.number = info == null ? session.remoteContact : NumberLookupApi.getNumber(info).replace("+86", "");
		handler.sendMessage(handler.obtainMessage(2, session));
	}

	@Override
	public void on_call_media_state(int call_id, int media_status) {
		// A fresh session, not the stored one, carries just the id and media status to message 3.
		SipCallSession session = new SipCallSession(call_id);
		session.mediaStatus = media_status;
		handler.sendMessage(handler.obtainMessage(3, session));
	}

	@Override
	public void on_reg_state(int acc_id, int status_code, int expires) {
		accountId = acc_id;
		// Counts as registered only for a 2xx status with a positive expiry. An expiry of 0, or
		// any other status, counts as unregistered.
		accountManager.setRegistered(status_code / 100 == 2 && expires > 0, false);
	}

	@Override
	public void on_pager_status(int call_id, pj_str_t to, pj_str_t body, int user_data, int status,
			pj_str_t reason) {
		NumberInfo info = NumberLookupApi.parse(SipAccountManager.pjStrToString(to));
		// The user_data given when sending is passed on as the message id. An answer whose
		// recipient fails to parse is dropped.
		if (info != null)
			accountManager.updateMessageState(NumberLookupApi.getNumber(info), user_data, status);
	}

	/**
	 * Stores a message in the sender's chat, unread, and tells the chat and the home screen. The
	 * text comes as the chat writes it: type<p>--type--sendtime<s>--sendtime--timer<t>--timer--
	 * body<text>--body--, where the body of an image (type 2 or 3) is its address.
	 */
	@Override
	public void on_pager(int call_id, pj_str_t from, pj_str_t to, pj_str_t contact, pj_str_t mime_type,
			pj_str_t body) {
		NumberInfo info = NumberLookupApi.parse(SipAccountManager.pjStrToString(from));
		if (info == null)
			return;
		String number = NumberLookupApi.getNumber(info).replace("+86", "");
		String text = SipAccountManager.pjStrToString(body);
		String type = field(text, "type");
		String content = field(text, "body");
		// Text that lacks either marker is stored whole as a type 0 message.
		if (type == null || content == null) {
			type = "0";
			content = text;
		}
		MessageDatabase database = new MessageDatabase(accountManager.service);
		NotifyMessage message = NotifyMessage.create(String.valueOf(System.currentTimeMillis()));
		message.setPriority(Integer.parseInt(type));
		message.setText(content);
		if (type.equals("2") || type.equals("3"))
			message.setSourceName(content);
		// Each chat numbers its messages, and this one gets the chat's last id plus one.
		message.setStatus(database.getLastId(number) + 1);
		Cursor unread = database.queryUnread();
		unread.moveToLast();
		// The unread counter is kept as rows: the last row's column 1 is read and a row one higher
		// is inserted, so 4 becomes 5.
		database.insertUnread(unread.getInt(1) + 1);
		unread.close();
		database.insertMessage(number, message);
		Intent intent = new Intent("com.misato.broadcast.newsms");
		intent.putExtra("table_name", "s" + number);
		intent.putExtra("contants_name", new PersonDao(accountManager.service).getNameByPhone(number));
		// The app's own notices come from the system chat's number
		intent.putExtra("isjyhwaiter", number.equals("40000000001"));
		intent.putExtra("msg_type", type);
		intent.putExtra("URL", content);
		intent.putExtra("USER_ID", number);
		// When popmsg is on, a copy of this same intent, extras included, opens the pop-up.
		// FLAG_ACTIVITY_NEW_TASK is required because a service, not an activity, starts it.
		accountManager.service.sendBroadcast(intent);
		// The pop-up of unread messages, when the setting is on
		if (NetworkUtil.getPreferences(accountManager.service, "setting").getBoolean("popmsg", false))
			accountManager.service.startActivity(new Intent(intent).setClass(accountManager.service, PushDialogActivity.class)
					.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
	}

	/**
	 * The value between "<name>" and "--<name>--", or null.
	 */
	private static String field(String text, String name) {
		int start = text.indexOf(name);
		int end = start < 0 ? -1 : text.indexOf("--" + name + "--", start + name.length());
		// Example: in "typeX--type--", start is 0, the end marker is found at 5, and the value is
		// "X". A name or end marker that is not found gives null.
		return end < 0 ? null : text.substring(start + name.length(), end);
	}
}
