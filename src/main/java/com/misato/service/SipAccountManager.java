/*
 * Runs a native pjsua SIP stack for a service and routes calls and instant messages through it.
 * loadNativeLibs must succeed first, since startStack returns false while nativeLoaded is false.
 * startStack reads the "account" preferences, creates pjsua, hooks in SipCallbackHandler as the
 * native callback object and SipAudioController for audio, creates a UDP transport and a local
 * account, starts the stack, sets codec priorities and listens for connectivity changes; stopStack
 * undoes this through destroyStack. The call methods check the started flag first and return -1
 * when it is false. Outgoing messages are split into one im_send per recipient and tracked in
 * messageQueue, so that updateMessageState can match delivery reports to their group.
 */
package com.misato.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.widget.Toast;

import com.misato.R;
import com.misato.activity.SelectContactActivity;
import com.misato.database.MessageDatabase;
import com.misato.database.PersonDao;
import com.misato.util.NetworkUtil;
import com.misato.util.SipServiceState;
import com.misato.util.TimerWrapper;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

import org.pjsip.pjsua.csipsimple_config;
import org.pjsip.pjsua.pj_pool_t;
import org.pjsip.pjsua.pj_str_t;
import org.pjsip.pjsua.pjmedia_srtp_use;
import org.pjsip.pjsua.pjsip_timer_setting;
import org.pjsip.pjsua.pjsip_tls_setting;
import org.pjsip.pjsua.pjsip_transport_type_e;
import org.pjsip.pjsua.pjsua;
import org.pjsip.pjsua.pjsuaConstants;
import org.pjsip.pjsua.pjsua_call_flag;
import org.pjsip.pjsua.pjsua_call_setting;
import org.pjsip.pjsua.pjsua_config;
import org.pjsip.pjsua.pjsua_logging_config;
import org.pjsip.pjsua.pjsua_media_config;
import org.pjsip.pjsua.pjsua_msg_data;
import org.pjsip.pjsua.pjsua_transport_config;

public final class SipAccountManager {
	private static int retryLimit = 300;
	private static int retryDelayMs = 2000;
	/**
	 * Filled once per process by loadCodecs with the stack's codec ids; it is also the lock object
	 * loadCodecs synchronizes on.
	 */
	private static ArrayList codecNames = new ArrayList();
	private static ArrayList sessionList = new ArrayList();
	/**
	 * Static and never reset, so codecNames is filled only on the first successful start, even if
	 * the stack is later destroyed and started again.
	 */
	private static boolean codecsLoaded = false;
	
	/**
	 * Set true only after pjsua.start succeeds in startStack, and cleared by destroyStack.
	 */
	private boolean started = false;
	/**
	 * Changed only through setRegistered, which broadcasts each real change.
	 */
	private boolean registered = false;
	private boolean nativeLoaded = false;
	/**
	 * After an UnsatisfiedLinkError this stays true, so later loadNativeLibs calls return false
	 * without trying to load again.
	 */
	private boolean nativeLoadFailed = false;
	
	private Timer timer;	
	/**
	 * Holds the id written by acc_add_local, not the transport index; null means transport or
	 * account creation failed, and startStack then tears the stack down.
	 */
	private Integer transportId;
	private Integer pendingId = null;
	private Integer lastId = null;
	
	/**
	 * Maps a call id to its target's DTMF value, stored only after call_make_call succeeds.
	 */
	SparseArray dtmfByCall = new SparseArray(5);
	private SparseArray pendingByCall = new SparseArray(5);
	
	public SipService service;
	public SipCallbackHandler callbackHandler;
	public SipAudioController audioController;
	/**
	 * sendMessage adds one group entry and then one entry per recipient whose group field points
	 * back to it; updateMessageState searches this list.
	 */
	public ArrayList messageQueue = new ArrayList();//消息队列，每个收件人生成一个消息
	public SipServiceState serviceState;
	
	/**
	 * Created lazily by sendMessage and started with a 5000 ms delay whenever it is not already
	 * running.
	 */
	RetryTimer retryTimer = null;
	/**
	 * Registered for CONNECTIVITY_CHANGE at the end of a successful startStack and unregistered in
	 * stopStack.
	 */
	private BroadcastReceiver connectivityReceiver = new ConnectivityReceiver(this);
	
	boolean registerPending = false;
	StatusWatcher statusWatcher = new StatusWatcher(this);
	
	/**
	 * Returns null when the context is null, when no ConnectivityManager is available, or when
	 * there is no active network.
	 */
	public static NetworkInfo getActiveNetwork(Context context) {
		NetworkInfo activeNetworkInfo;
		if (context == null) {
			activeNetworkInfo = null;
		}
		else {
			final ConnectivityManager connectivityManager = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
			if (connectivityManager == null) {
				activeNetworkInfo = null;
			}
			else {
				activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
			}
		}
		return activeNetworkInfo;
	}
	
	/**
	 * Builds a SIP target for the account id held in SipCallbackHandler.accountId, with a null
	 * DTMF value. Only numbers longer than 6 characters get the prefix: "12345" stays as is, while
	 * "13912345678" becomes "+8613912345678".
	 */
	private static SipTarget createTarget(final String phone, final long n) {
		final int accountId = SipCallbackHandler.accountId;
		String number = phone;
		// Longer numbers without a country prefix get the +86 prefix
		if (phone.length() > 6 && !phone.startsWith("+86")) {
			number = "+86" + phone;
		}
		// Callers treat a null target as failure; a target is built only when verify_sip_url
		// returns 0 for this URI. The setting misato.sip.server names another server.
		final String uri = "<sip:" + number + "@" + System.getProperty("misato.sip.server", "203.0.113.10:5082") + ">";
		new StringBuilder("will call ").append(uri).toString();
		SipTarget target;
		if (pjsua.verify_sip_url(uri) == 0) {
			target = new SipTarget(Integer.valueOf(accountId), uri, null);
		}
		else {
			target = null;
		}
		return target;
	}
	
	/**
	 * Uses slen as the length but caps it at the Java string's length: slen 2 with "abcd" gives
	 * "ab", and slen 5 with "abc" gives "abc". A null struct, slen of 0 or less, a null pointer,
	 * or an index exception each give "".
	 */
	public static String pjStrToString(final pj_str_t str) {
		String ptr;
		try {
			if (str == null) {
				ptr = "";
				return ptr;
			}
			int length;
			if ((length = (int)str.getSlen()) > 0) {
				if (str.getPtr() != null) {
					if (str.getPtr().length() < length) {
						length = str.getPtr().length();
					}
					if (length > 0) {
						ptr = str.getPtr().substring(0, length);
						return ptr;
					}
					else {
						ptr = "";
						return ptr;
					}
				}
				else {
					ptr = "";
					return ptr;
				}
			}
			else {
				ptr = "";
				return ptr;
			}
		}
		catch (final StringIndexOutOfBoundsException ex) {
			ptr = "";
			return ptr;
		}
	}
	
	/**
	 * Marks the manager unregistered (broadcasting only if it was registered), reapplies codec
	 * priorities for the current network, then asks pjsua to renew registration. A codec failure
	 * is printed and the registration request still goes ahead.
	 */
	static void resetRegistration(final SipAccountManager manager) {
		manager.registerPending = false;
		manager.setRegistered(false, false);
		try {
			manager.applyCodecPriorities();
		}
		catch (ServiceException ex) {
			ex.printStackTrace();
		}
		pjsua.acc_set_registration(SipCallbackHandler.accountId, 1);
	}
	
	/**
	 * Returns false for every call id.
	 */
	public static boolean isCallPending(final int callId) {
		return false;
	}
	
	/**
	 * hangupAllCalls runs first because it does nothing once started is false. The handler and
	 * audio controller are nulled, so the next startStack builds fresh ones.
	 */
	private void destroyStack() {
		this.hangupAllCalls();
		pjsua.csipsimple_destroy(3L);
		if (this.callbackHandler != null) {
			this.callbackHandler.stop();
			this.callbackHandler = null;
		}
		if (this.audioController != null) {
			this.audioController.release();
			this.audioController = null;
		}
		TimerWrapper.destroy();
		this.started = false;
	}
	
	/**
	 * Needs a started stack, because the codec count and ids come from pjsua; the lock keeps two
	 * callers from filling the list twice.
	 */
	private static void loadCodecs() {
		synchronized (SipAccountManager.codecNames) {
			if (!SipAccountManager.codecsLoaded) {
				final int codecs_get_nbr = pjsua.codecs_get_nbr();
				for (int i = 0; i < codecs_get_nbr; ++i) {
					SipAccountManager.codecNames.add(pjStrToString(pjsua.codecs_get_id(i)));
				}
				SipAccountManager.codecsLoaded = true;
			}
		}
	}
	
	/**
	 * Only Wi-Fi and mobile change priorities (higher value wins in pjsua). Any other network
	 * type, or no active network, leaves the current priorities as they are.
	 */
	final void applyCodecPriorities() throws ServiceException {
		final NetworkInfo activeNetworkInfo = ((ConnectivityManager)this.service.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
		if (activeNetworkInfo != null) {
			final int type = activeNetworkInfo.getType();
			activeNetworkInfo.getSubtype();
			// Wi-Fi prefers wideband SILK, mobile prefers narrowband
			if (type == ConnectivityManager.TYPE_WIFI) {
				pjsua.codec_set_priority(pjsua.pj_str_copy("SILK/8000/1"), (short)129);
				pjsua.codec_set_priority(pjsua.pj_str_copy("SILK/16000/1"), (short)130);
			}
			else if (type == ConnectivityManager.TYPE_MOBILE) {
				pjsua.codec_set_priority(pjsua.pj_str_copy("SILK/8000/1"), (short)130);
				pjsua.codec_set_priority(pjsua.pj_str_copy("SILK/16000/1"), (short)129);
			}
		}
	}
	
	/**
	 * Stops ringing, then answers with one audio stream, no video and no flags. code is the SIP
	 * status code sent in the answer; the result is pjsua's status, or -1 when the stack is not
	 * started.
	 */
	public final int answerCall(final int callId, final int code) {
		int call_answer2;
		if (!this.started) {
			call_answer2 = -1;
		}
		else {
			this.audioController.stopRinging();
			final pjsua_call_setting call_setting = new pjsua_call_setting();
			pjsua.call_setting_default(call_setting);
			call_setting.setAud_cnt(1L);
			call_setting.setVid_cnt(0L);
			call_setting.setFlag(0L);
			call_answer2 = pjsua.call_answer2(callId, call_setting, code, null, null);
		}
		return call_answer2;
	}
	
	/**
	 * Stops ringing before hanging up with the given SIP status code; returns pjsua's status, or
	 * -1 when not started.
	 */
	public final int hangupCall(final int callId, final int code) {
		int call_hangup;
		if (!this.started) {
			call_hangup = -1;
		}
		else {
			this.audioController.stopRinging();
			call_hangup = pjsua.call_hangup(callId, code, null, null);
		}
		return call_hangup;
	}
	
	/**
	 * Depends only on the audio controller, not on started, so it can still answer after the stack
	 * has stopped as long as the controller exists.
	 */
	public final int getCallState(final int callId) {
		int state;
		if (this.audioController == null) {
			state = -1;
		}
		else {
			state = this.audioController.getState(callId);
		}
		return state;
	}
	
	/**
	 * A call counts as connected when its session state is 1 or 3. It is false when the stack is
	 * not started, there is no callback handler, or the call id has no session.
	 */
	public final boolean isCallConnected(final int callId) {
		boolean connected = false;
		if (!this.started) {
			return connected;
		}
		SipCallSession session;
		if (this.started && this.callbackHandler != null) {
			session = this.callbackHandler.getSession(Integer.valueOf(callId));
		}
		else {
			session = null;
		}
		if (session != null) {
			final int state = session.getCallState();
			connected = (state == 1 || state == 3);
		}
		return connected;
	}
	
	/**
	 * Returns pjsua's status for the hold request, or -1 when the stack is not started.
	 */
	public final int holdCall(final int callId) {
		int call_set_hold;
		if (!this.started) {
			call_set_hold = -1;
		}
		else {
			call_set_hold = pjsua.call_set_hold(callId, null);
		}
		return call_set_hold;
	}
	
	/**
	 * Returns pjsua's status for the re-INVITE, or -1 when the stack is not started.
	 */
	public final int reinviteCall(final int callId, final boolean unhold) {
		int call_reinvite;
		if (!this.started) {
			call_reinvite = -1;
		}
		else {
			int flags;
			if (unhold) {
				// Passing 0 sends a plain re-INVITE; the UNHOLD flag is set only when unhold is true.
				flags = pjsua_call_flag.PJSUA_CALL_UNHOLD.swigValue();
			}
			else {
				flags = 0;
			}
			call_reinvite = pjsua.call_reinvite(callId, flags, null);
		}
		return call_reinvite;
	}
	
	/**
	 * Adjusts the receive level of a conference bridge slot; the call is silently ignored unless
	 * the stack is running with a callback handler.
	 */
	public final void setSpeakerLevel(int slot, final float level) {
		if (this.started && this.callbackHandler != null) {
			pjsua.conf_adjust_rx_level(slot, level);
		}
		return;
	}
	
	/**
	 * Adjusts the transmit level of a conference bridge slot under the same running-stack
	 * condition.
	 */
	public final void setMicLevel(int slot, final float level) {
		if (this.started && this.callbackHandler != null) {
			pjsua.conf_adjust_tx_level(slot, level);
		}
		return;
	}
	
	/**
	 * Only a value equal to PJ_TRUE mutes; any other value unmutes.
	 */
	public final void setMuted(final int mute) {
		if (this.audioController != null) {
			this.audioController.setMuted(mute == pjsuaConstants.PJ_TRUE);
		}
		return;
	}
	
	/**
	 * Returns -1 when not started, when there is no account, when not registered, or when no valid
	 * target can be built. It returns -2 or -3 when a call is already active (incoming or
	 * outgoing) and otherwise pjsua's status. For example, with an outgoing call in progress any
	 * new call returns -3.
	 */
	public final int makeCall(final String callee, final int account, final Bundle bundle) {
		int status;
		if (!this.started || -1 == SipCallbackHandler.accountId || !this.registered) {
			this.getClass().getName();
			Toast.makeText(this.service, R.string.unregisted, Toast.LENGTH_LONG).show();
			status = -1;
		}
		else {
			new StringBuilder("callee = ").append(callee).toString();
			String number = callee;
			// "1001@host" splits into number "1001" and domain "host". The domain only decides
			// whether the display name is looked up; the target is always built from the number
			// part.
			final int index = callee.indexOf("@");
			String domain = null;
			if (index >= 0) {
				final String head = number.substring(0, index);
				domain = number.substring(index + 1);
				number = head;
			}
			if (domain == null) {
				new PersonDao(this.service).getDisplayName(number);
			}
			// Only one call is allowed at a time: with an active call no new call is placed, even
			// to the same number, and the toast appears only when the numbers differ.
			final String activeNumber = this.callbackHandler.findActiveCallNumber();
			if (activeNumber != null) {
				this.getClass().getName();
				this.getClass().getName();
				new StringBuilder("num:").append(number).append("   existcall:").append(activeNumber).toString();
				int binded;
				if (!number.equals(activeNumber)) {
					Toast.makeText(this.service, R.string.MultipleCallsNotSupport, Toast.LENGTH_LONG).show();
				}
				if (this.callbackHandler.findActiveSession().isIncoming()) {
					binded = -2;
				}
				else {
					binded = -3;
				}
				status = binded;
			}
			else {
				new StringBuilder("num = ").append(number).toString();
				// account is passed as createTarget's long argument; the account id actually used
				// comes from the returned target.
				final SipTarget target = createTarget(number, account);
				if (target != null) {
					this.callbackHandler.setSkipIncomingNotify(false);
					this.getClass().getName();
					final pj_str_t destUri = pjsua.pj_str_copy(target.getUri());
					final byte[] userData = new byte[1];
					// call_make_call writes the new call's id into callIds[0], which is used as
					// the dtmfByCall key.
					final int[] callIds = new int[1];
					final pjsua_call_setting settings = new pjsua_call_setting();
					final pjsua_msg_data messageData = new pjsua_msg_data();
					final int accountId = target.getAccountId();
					new StringBuilder(String.valueOf(accountId)).toString();
					new StringBuilder(String.valueOf(callIds[0])).toString();
					pjsua.call_setting_default(settings);
					settings.setAud_cnt(1L);
					settings.setVid_cnt(0L);
					// Video is requested only when the bundle holds opt_call_video set to true.
					if (bundle != null && bundle.getBoolean("opt_call_video", false)) {
						settings.setVid_cnt(1L);
					}
					settings.setFlag(0L);
					// The temporary pool backs the header strings placed in messageData; it is
					// released after call_make_call on both success and failure.
					final pj_pool_t tempPool = pjsua.pool_create("call_tmp", 512L, 512L);
					pjsua.msg_data_init(messageData);
					pjsua.csipsimple_init_acc_msg_data(tempPool, accountId, messageData);
					if (bundle != null) {
						// Each extra header with a non-empty value is added. An exception for one
						// key is caught, so the remaining headers are still processed.
						final Bundle headersBundle = bundle.getBundle("opt_call_extra_headers");
						if (headersBundle != null) {
							for (final String header : headersBundle.keySet()) {
								try {
									final String value = headersBundle.getString(header);
									if (!TextUtils.isEmpty(value)
											&& pjsua.csipsimple_msg_data_add_string_hdr(tempPool, messageData,
											pjsua.pj_str_copy(header), pjsua.pj_str_copy(value)) == pjsuaConstants.PJ_SUCCESS) {
										new StringBuilder("Failed to add Xtra hdr (").append(header).append(" : ").append(value).append(") probably not X- header").toString();
									}
								}
								catch (Exception localException) {
									new StringBuilder("Invalid header value for key : ").append(header).toString();
								}
							}
						}
					}
					new StringBuilder("").append(accountId).toString();
					new StringBuilder("").append(destUri).toString();
					status = pjsua.call_make_call(accountId, destUri, settings, userData, messageData, callIds);
					// The receive level of slot 0 is reset to 1.0 after every attempt, whether or
					// not the call was placed.
					pjsua.conf_adjust_rx_level(0, 1.0F);
					if (status == pjsuaConstants.PJ_SUCCESS) {
						this.dtmfByCall.put(callIds[0], target.getDtmf());
						new StringBuilder("DTMF - Store for ").append(callIds[0]).append(" - ").append(target.getDtmf()).toString();
					}
					pjsua.pj_pool_release(tempPool);
					this.getClass().getName();
					new StringBuilder("make status :").append(status).toString();
				}
				else {
					this.getClass().getName();
					status = -1;
				}
			}
		}
		return status;
	}
	
	/**
	 * Always returns null; outcomes are reported through toasts and
	 * SipCallbackHandler.recordMessage. When the stack is not started, there is no account, or it
	 * is not registered, the message is recorded with state -1 and nothing is queued.
	 */
	public final SipTarget sendMessage(final String number, final String text, final long time, final int messageId) {
		new StringBuilder("sendMessage to ").append(number).append("with:").append(text).append(", and id ").append(messageId).toString();
		if (this.started && -1 != SipCallbackHandler.accountId && this.registered) {
			Cursor cursor = null;
			// Recipients of an unsent message stored earlier replace the given address
			String recipients = number;
			try {
				cursor = new MessageDatabase(this.service).queryMessage(number, messageId);
				// The last matching row decides: only a negative value in column 5 makes column 12
				// replace the recipient list.
				if (cursor != null && cursor.moveToLast() && cursor.getInt(5) < 0) {
					recipients = cursor.getString(12);
					this.getClass().getName();
					new StringBuilder("found unsend msgs with ").append(recipients).toString();
				}
			}
			catch (Exception localException) {
				localException.printStackTrace();
			}
			finally {
				if (cursor != null) {
					cursor.close();
				}
			}
			// The group entry's number has every "s" and "+86" removed, so "s+8613800000000"
			// becomes "13800000000".
			final PendingMessage pendingMessage = new PendingMessage(this, number.replace("s", "").replace("+86", ""), messageId);
			this.messageQueue.add(pendingMessage);
			if (this.retryTimer == null) {
				this.retryTimer = new RetryTimer(this);
			}
			if (!this.retryTimer.isRunning()) {
				this.retryTimer.start(5000L);
			}
			// Recipient ids count up from the group's timestamp modulo 1,000,000. A timestamp of
			// 42001234 gives startId 1234, and three recipients get ids 1234, 1235 and 1236.
			final int startId = (int)(pendingMessage.timestamp % 1000000L);
			this.getClass().getName();
			new StringBuilder("startid=").append(startId).toString();
			pendingMessage.phones = new ArrayList();
			final List list = new ArrayList();
			int n2;
			// Each piece before a separator is kept whatever its length, but the final piece is
			// kept only if it is longer than 4 characters. So "13800000000", separator, "1001"
			// yields only the first number, while "1001", separator, "13800000000" yields both.
			do {
				n2 = recipients.indexOf(SelectContactActivity.PHONE_SEPARATOR);
				if (n2 >= 0) {
					this.getClass().getName();
					new StringBuilder("sub phone1:").append(recipients.substring(0, n2)).toString();
					pendingMessage.phones.add(recipients.substring(0, n2));
					list.add(recipients.substring(0, n2));
					recipients = recipients.substring(SelectContactActivity.PHONE_SEPARATOR.length() + n2);
				}
				else {
					this.getClass().getName();
					new StringBuilder("sub phone2:").append(recipients).toString();
					if (recipients.length() > 4) {
						pendingMessage.phones.add(recipients);
						list.add(recipients);
					}
				}
			} while (n2 >= 0);
			new StringBuilder("group.phones.size():").append(pendingMessage.phones.size()).toString();
			// The first failure, from createTarget or from im_send, stops the loop. The message is
			// recorded with the negative count of recipients not yet sent: with 3 phones and a
			// failure at index 1 the state is -(3-1) = -2. Recipients already sent stay queued.
			for (int i3 = 0; i3 < list.size(); ++i3) {
				final String phone = (String)list.get(i3);
				new StringBuilder("phones[").append(i3).append("]:").append(phone).toString();
				final SipTarget target = createTarget(phone, time);
				if (target == null) {
					Toast.makeText(this.service, R.string.unregisted, Toast.LENGTH_LONG).show();
					SipCallbackHandler.recordMessage(this.service, number, messageId, 0 - (pendingMessage.phones.size() - i3));
					return null;
				}
				final pj_str_t uri = pjsua.pj_str_copy(target.getUri());
				final pj_str_t body = pjsua.pj_str_copy(text);
				// The per-recipient id is passed to im_send as user data and is the id that
				// updateMessageState compares against.
				final PendingMessage pendingMessage2 = new PendingMessage(this, phone, startId + i3);
				pendingMessage2.group = pendingMessage;
				new StringBuilder("sendto:").append(phone).toString();
				if (pjsua.im_send(target.getAccountId().intValue(), uri, null, body, null, pendingMessage2.id) != pjsuaConstants.PJ_SUCCESS) {
					Toast.makeText(this.service, R.string.unregisted, Toast.LENGTH_LONG).show();
					SipCallbackHandler.recordMessage(this.service, number, messageId, 0 - (pendingMessage.phones.size() - i3));
					return null;
				}
				this.messageQueue.add(pendingMessage2);
			}
			return null;
		}
		Toast.makeText(this.service, R.string.unregisted, Toast.LENGTH_LONG).show();
		new StringBuilder("not created ").append(this.callbackHandler).toString();
		SipCallbackHandler.recordMessage(this.service, number, messageId, -1);
		return null;
	}
	
	/**
	 * The first entry whose number matches after removing "s" and "+86", and whose id matches,
	 * updates its group with the raw number and status. It is marked with timestamp -1 and its
	 * group is returned. The entry stays in the queue, and null is returned when nothing matches.
	 */
	public final PendingMessage updateMessageState(final String number, final int id, final int status) {
		PendingMessage pendingMessage;
		final int size = this.messageQueue.size();
		new StringBuilder("updateMsgStateList1:").append(number).append(":").append(id).toString();
		for (int j = 0; j < size; ++j) {
			final PendingMessage entry = (PendingMessage)this.messageQueue.get(j);
			new StringBuilder("updateMsgStateList2:").append(entry.number).append(":").append(entry.id).toString();
			if (entry.number.replace("s", "").replace("+86", "").compareTo(number.replace("s", "").replace("+86", "")) == 0
					&& id == entry.id) {
				entry.group.updateState(number, status);
				entry.timestamp = -1L;
				pendingMessage = entry.group;
				return pendingMessage;
			}
		}
		pendingMessage = null;
		return pendingMessage;
	}
	
	/**
	 * Only the call id and state reach the audio controller, along with a constant 1;
	 * lastStatusCode is not passed on.
	 */
	public final void notifyCallState(final int callId, final int state, final int lastStatusCode) {
		if (this.audioController != null) {
			this.audioController.onCallState(callId, state, 1);
		}
	}
	
	/**
	 * When the stack is not running this tries to start it and ignores renew. Otherwise, if an
	 * account exists, renew true renews registration and false sends an unregister.
	 */
	public final void refreshRegistration(final boolean renew) {
		if (!this.started) {
			try {
				this.startStack();
			}
			catch (ServiceException ex) {
				ex.printStackTrace();
			}
		}
		else if (SipCallbackHandler.accountId != -1) {
			int n;
			if (renew) {
				n = 1;
			}
			else {
				n = 0;
			}
			pjsua.acc_set_registration(SipCallbackHandler.accountId, n);
		}
	}
	
	/**
	 * Must be called before any method that uses service; the service state is captured here once.
	 */
	public final void setService(final SipService service) {
		this.service = service;
		this.serviceState = this.service.getServiceState();
	}
	
	/**
	 * The early return skips calls that do not change the value: from false, setRegistered(true)
	 * broadcasts isreg=true, and a second identical call does nothing. The broadcast reaches only
	 * receivers holding USE_SIP.
	 */
	public final void setRegistered(final boolean registered, final boolean b) {
		new StringBuilder("setregisted:").append(registered).toString();
		if ((!this.registered || registered) && (this.registered || !registered)) {
			return;
		}
		this.registered = registered;
		final Intent intent = new Intent("com.misato.service.REGISTRATION_CHANGED");
		intent.putExtra("isreg", this.registered);
		this.service.sendBroadcast(intent, "android.permission.USE_SIP");
	}
	
	public final boolean isStarted() {
		return this.started;
	}
	
	/**
	 * Gives the same codes as makeCall's pre-checks (-1 not ready, -2 active incoming call, -3
	 * active outgoing call), or 0 when a call could be placed, without any toast.
	 */
	public final int getStatusCode() {
		int n = 0;
		if (!this.started || -1 == SipCallbackHandler.accountId || !this.registered) {
			n = -1;
		} else if (this.callbackHandler.findActiveCallNumber() != null) {
			if (this.callbackHandler.findActiveSession().isIncoming()) {
				n = -2;
			} else {
				n = -3;
			}
		}
		return n;
	}
	
	/**
	 * Loads stlport_shared and then pjsipjni. An exception other than UnsatisfiedLinkError returns
	 * false but sets neither flag, so the next call tries again.
	 */
	public final boolean loadNativeLibs() {
		boolean loaded = true;
		if (this.nativeLoaded) {
			return loaded;
		}
		if (this.nativeLoadFailed) {
			loaded = false;
			return loaded;
		}
		try {
			pjsua.loadLibrary("stlport_shared");
			pjsua.loadLibrary("pjsipjni");
			this.nativeLoaded = true;
		}
		catch (UnsatisfiedLinkError unsatisfiedLinkError) {
			this.nativeLoaded = false;
			this.nativeLoadFailed = true;
			loaded = false;
		}
		catch (Exception ex) {
			loaded = false;
		}
		return loaded;
	}
	
	/**
	 * Returns false, without creating anything, when the libraries are not loaded or the stack is
	 * already started. It also returns false when the account is cleared or has no stored username
	 * ("##@@##" is the missing-value default), and in that case it stops the service as well. A
	 * failure in any native step reports the error, tears down whatever was built and returns
	 * false.
	 */
	public final boolean startStack() throws ServiceException {
		Integer localAccountId = null;
		boolean success;
		if (!this.nativeLoaded) {
			success = false;
		}
		else {
			final SharedPreferences preferences = NetworkUtil.getPreferences(this.service, "account");
			final String username = preferences.getString("username", "##@@##");
			new StringBuilder("usersssssss=").append(username).toString();
			final boolean isCleared = preferences.getBoolean("iscleared", false);
			new StringBuilder("iscleared:").append(isCleared).toString();
			if (isCleared || username.equals("##@@##")) {
				this.service.stopSelf();
				success = false;
			}
			else if (this.started) {
				success = false;
			}
			else {
				// -1 makes makeCall, sendMessage and getStatusCode treat the account as absent.
				SipCallbackHandler.accountId = -1;
				TimerWrapper.create(this.service);
				final int create = pjsua.create();
				new StringBuilder("Created ").append(create).toString();
				final pjsua_config pjsua_config = new pjsua_config();
				final pjsua_logging_config pjsua_logging_config = new pjsua_logging_config();
				final pjsua_media_config pjsua_media_config = new pjsua_media_config();
				final csipsimple_config theConfig = new csipsimple_config();
				// The handler and controller are reused if they survive, but destroyStack nulls
				// both, so a restart after a stop creates new ones.
				if (this.callbackHandler == null) {
					this.callbackHandler = new SipCallbackHandler(this);
					this.callbackHandler.start();
				}
				if (this.audioController == null) {
					this.audioController = new SipAudioController(this.service);
				}
				this.audioController.init();
				// The callback object is set before csipsimple_init and start.
				pjsua.setCallbackObject(this.callbackHandler);
				pjsua.csipsimple_config_default(theConfig);
				theConfig.setUse_compact_form_headers(1);
				theConfig.setUse_compact_form_sdp(1);
				theConfig.setUse_no_update(pjsua.PJ_TRUE);
				theConfig.setUse_noise_suppressor(pjsua.PJ_FALSE);
				theConfig.setTcp_keep_alive_interval(15);
				theConfig.setTls_keep_alive_interval(15);
				theConfig.setDisable_tcp_switch(pjsuaConstants.PJ_TRUE);
				theConfig.setAdd_bandwidth_tias_in_sdp(pjsuaConstants.PJ_FALSE);
				theConfig.setUse_zrtp(pjsua.PJ_FALSE);
				theConfig.setStorage_folder(pjsua.pj_str_copy(""));
				pjsua.config_default(pjsua_config);
				pjsua_config.setCb(pjsuaConstants.WRAPPER_CALLBACK_STRUCT);
				NetworkUtil.getInstance();
				pjsua_config.setUser_agent(pjsua.pj_str_copy("JYH V"
						+ NetworkUtil.getPackageVersionName(this.service, "com.misato") + " Android"));
				// No pjsua worker threads are requested.
				pjsua_config.setThread_cnt(0L);
				pjsua_config.setUse_srtp(pjmedia_srtp_use.PJMEDIA_SRTP_DISABLED);
				pjsua_config.setSrtp_secure_signaling(0);
				pjsua_config.setNat_type_in_sdp(0);
				// Session timers use a 90 s minimum and an 1800 s expiry.
				final pjsip_timer_setting getTimer_setting = pjsua_config.getTimer_setting();
				getTimer_setting.setMin_se(90L);
				getTimer_setting.setSess_expires(1800L);
				pjsua_config.setTimer_setting(getTimer_setting);
				pjsua.logging_config_default(pjsua_logging_config);
				pjsua_logging_config.setConsole_level(0L);
				// Media runs mono at a 16000 Hz clock with 20 ms frames, a 200 ms echo tail and
				// VAD disabled.
				pjsua.media_config_default(pjsua_media_config);
				pjsua_media_config.setChannel_count(1L);
				pjsua_media_config.setSnd_auto_close_time(1);
				pjsua_media_config.setEc_tail_len(200L);
				pjsua_media_config.setEc_options(3L);
				pjsua_media_config.setNo_vad(1);
				pjsua_media_config.setQuality(4L);
				pjsua_media_config.setClock_rate(16000L);
				pjsua_media_config.setAudio_frame_ptime(20L);
				pjsua_media_config.setHas_ioqueue(0);
				pjsua_media_config.setEnable_ice(pjsua.PJ_FALSE);
				final int pjsua_init = pjsua.csipsimple_init(pjsua_config, pjsua_logging_config, pjsua_media_config, theConfig, this.service);
				if (pjsua_init != pjsuaConstants.PJ_SUCCESS) {
					final String error = "Fail to init pjsua " + pjStrToString(pjsua.get_error_message(pjsua_init));
					this.service.reportError(error);
					this.destroyStack();
					success = false;
				}
				else {
					final pjsip_transport_type_e transportType = pjsip_transport_type_e.PJSIP_TRANSPORT_UDP;
					final pjsua_transport_config pjsua_transport_config = new pjsua_transport_config();
					final int[] array = new int[1];
					pjsua.transport_config_default(pjsua_transport_config);
					// Port 0 lets the system choose a free local port.
					pjsua_transport_config.setPort(0L);
					if (transportType.equals(pjsip_transport_type_e.PJSIP_TRANSPORT_TLS)) {
						final pjsip_tls_setting getTls_setting = pjsua_transport_config.getTls_setting();
						getTls_setting.setVerify_client(0);
						getTls_setting.setMethod(0);
						getTls_setting.setVerify_server(0);
						pjsua_transport_config.setTls_setting(getTls_setting);
					}
					final int transport_create = pjsua.transport_create(transportType, pjsua_transport_config, array);
					Integer transportIndex;
					if (transport_create != pjsuaConstants.PJ_SUCCESS) {
						final String error = "Fail to create transport " + pjStrToString(pjsua.get_error_message(transport_create)) + " (" + transport_create + ")";
						this.service.reportError(error);
						transportIndex = null;
					}
					else {
						transportIndex = array[0];
					}
					// The local account is added only when the transport exists; otherwise
					// localAccountId stays null and the stack is torn down below.
					if (transportIndex != null) {
						final int[] array2 = new int[1];
						pjsua.acc_add_local(transportIndex, pjsua.PJ_FALSE, array2);
						localAccountId = array2[0];
					}
					this.transportId = localAccountId;
					if (this.transportId == null) {
						this.destroyStack();
						success = false;
					}
					else {
						final int start = pjsua.start();
						if (start != pjsua.PJ_SUCCESS) {
							final String error = "Fail to start pjsip  " + pjStrToString(pjsua.get_error_message(start));
							this.service.reportError(error);
							this.destroyStack();
							success = false;
						}
						else {
							// Codecs are read and prioritized only after pjsua.start succeeds.
							// started is set before the receiver is registered, and a registration
							// error is only printed, so the method still returns true.
							loadCodecs();
							this.applyCodecPriorities();
							this.started = true;
							final IntentFilter intentFilter = new IntentFilter();
							intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
							try {
								this.service.registerReceiver(this.connectivityReceiver, intentFilter);
							}
							catch (Exception ex) {
								ex.printStackTrace();
							}
							success = true;
						}
					}
				}
			}
		}
		return success;
	}
	
	/**
	 * setRegistered runs before teardown so the unregistered broadcast goes out. The timer is
	 * cancelled even when the stack was not started, and the method always returns true.
	 */
	public final boolean stopStack() {
		if (this.started) {
			this.setRegistered(false, false);
			try {
				this.service.unregisterReceiver(this.connectivityReceiver);
			}
			catch (Exception ex) {
				ex.printStackTrace();
			}
			this.destroyStack();
		}
		if (this.timer != null) {
			this.timer.cancel();
			this.timer.purge();
			this.timer = null;
		}
		return true;
	}
	
	/**
	 * The skip flag is set before hanging up; makeCall sets it back to false. The notification
	 * with id 2 is cancelled afterwards.
	 */
	public final void hangupAllCalls() {
		if (this.started) {
			this.callbackHandler.setSkipIncomingNotify(true);
			pjsua.call_hangup_all();
			SipCallbackHandler.notificationManager.cancel(2);
		}
	}
	
	/**
	 * Each of these audio pass-throughs does nothing when there is no controller.
	 */
	public final void resumeAudio() {
		if (this.audioController != null) {
			this.audioController.resume();
		}
	}
	
	public final void pauseAudio() {
		if (this.audioController != null) {
			this.audioController.pause();
		}
	}
	
	public final void resetAudio() {
		if (this.audioController != null) {
			this.audioController.reset();
		}
	}
	
	/**
	 * Returns an empty array rather than null when the stack or handler is missing.
	 */
	public final SipCallSession[] getActiveSessions() {
		SipCallSession[] array;
		if (this.started && this.callbackHandler != null) {
			array = this.callbackHandler.getAllSessions();
		}
		else {
			array = new SipCallSession[] {};
		}
		return array;
	}
}
