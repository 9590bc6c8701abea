package org.pjsip.pjsua;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for pjsip's pjsua, the native SIP stack (libpjsipjni with libstlport_shared) that the
 * app drives through its Java binding. Neither the native libraries nor the SIP server can be had
 * here. This replacement opens no socket: it keeps the stack's transports, accounts and calls in
 * memory, queues each message's answer, and plays the server and the far side itself. Accounts register
 * (200) when the stack starts or is asked to. A call reports CALLING at once, then on the stack's
 * worker thread EARLY (the callee rings) and CONFIRMED (the callee answers), and DISCONNECTED when
 * hung up. A MESSAGE is accepted (200) on the worker thread. Every event goes to the registered
 * Callback, as the stack's do. Calls, messages and level changes are logged (Log.i, tag "pjsua").
 */
public class pjsua implements pjsuaConstants {
	private static final String TAG = "pjsua";
	/** The callee rings RING_MS after the INVITE and answers ANSWER_MS later; a MESSAGE is answered after MESSAGE_MS. */
	private static final long RING_MS = 200, ANSWER_MS = 400, MESSAGE_MS = 100;
	/** sip: or sips:, a user part of RFC 3261's characters (or %XX), a host, an optional port and parameters. */
	private static final Pattern SIP_URI = Pattern.compile("sips?:(?:(?:[A-Za-z0-9_.!~*'()&=+$,;?/-]|%[0-9A-Fa-f]{2})+@)?"
			+ "[A-Za-z0-9](?:[A-Za-z0-9-]*[A-Za-z0-9])?(?:\\.[A-Za-z0-9](?:[A-Za-z0-9-]*[A-Za-z0-9])?)*"
			+ "(?::(\\d{1,5}))?(?:;[^<>;\\s]+)*");
	private static final String[] CODECS = { "SILK/8000/1", "SILK/16000/1", "PCMU/8000/1", "PCMA/8000/1" };

	private static Callback callback;
	private static ScheduledExecutorService worker;
	private static boolean started;
	private static final List<pjsip_transport_type_e> transports = new ArrayList<pjsip_transport_type_e>();
	/** The transport of each account, by account id. */
	private static final List<Integer> accounts = new ArrayList<Integer>();
	private static final Map<Integer, Call> calls = new HashMap<Integer, Call>();
	private static int nextCallId;

	private static final class Call {
		final int id;
		final String uri;
		int state;
		ScheduledFuture<?> progress;

		Call(int id, String uri) {
			this.id = id;
			this.uri = uri;
		}
	}

	/**
	 * Stands for System.loadLibrary of the stack's two native libraries, which this class
	 * replaces: those load, any other is missing.
	 */
	public static void loadLibrary(String name) {
		if (!name.equals("stlport_shared") && !name.equals("pjsipjni"))
			throw new UnsatisfiedLinkError("no " + name + " in the SIP stack stand-in");
	}

	public static synchronized int create() {
		if (worker == null)
			worker = Executors.newSingleThreadScheduledExecutor(runnable -> {
				Thread thread = new Thread(runnable, "pjsua");
				thread.setDaemon(true);
				return thread;
			});
		return PJ_SUCCESS;
	}

	public static synchronized void setCallbackObject(Callback cb) {
		callback = cb;
	}

	public static synchronized int csipsimple_init(pjsua_config cfg, pjsua_logging_config log_cfg,
			pjsua_media_config media_cfg, csipsimple_config css_cfg, Context context) {
		return worker == null ? PJ_EINVALIDOP : PJ_SUCCESS;
	}

	/** Every account registers as the stack starts. */
	public static synchronized int start() {
		if (worker == null)
			return PJ_EINVALIDOP;
		started = true;
		for (int acc = 0; acc < accounts.size(); acc++)
			acc_set_registration(acc, 1);
		return PJ_SUCCESS;
	}

	public static synchronized int csipsimple_destroy(long flags) {
		if (worker != null)
			worker.shutdownNow();
		worker = null;
		started = false;
		transports.clear();
		accounts.clear();
		calls.clear();
		return PJ_SUCCESS;
	}

	public static pj_str_t get_error_message(int status) {
		switch (status) {
		case PJ_EINVAL:
			return new pj_str_t("Invalid argument");
		case PJ_EINVALIDOP:
			return new pj_str_t("Invalid operation");
		case PJSIP_EINVALIDURI:
			return new pj_str_t("Invalid URI");
		default:
			return new pj_str_t("Error " + status);
		}
	}

	// A new settings object already holds the defaults.
	public static void csipsimple_config_default(csipsimple_config cfg) {
	}

	public static void config_default(pjsua_config cfg) {
	}

	public static void logging_config_default(pjsua_logging_config cfg) {
	}

	public static void media_config_default(pjsua_media_config cfg) {
	}

	public static void transport_config_default(pjsua_transport_config cfg) {
	}

	/**
	 * cfg is ignored and no socket is bound, whereas pjsua opens the transport on the configured
	 * port.
	 */
	public static synchronized int transport_create(pjsip_transport_type_e type, pjsua_transport_config cfg,
			int[] p_id) {
		if (worker == null)
			return PJ_EINVALIDOP;
		transports.add(type);
		p_id[0] = transports.size() - 1;
		return PJ_SUCCESS;
	}

	/**
	 * is_default is ignored; pjsua makes an account added with a non-zero value the default one.
	 */
	public static synchronized int acc_add_local(int tid, int is_default, int[] p_acc_id) {
		if (tid < 0 || tid >= transports.size())
			return PJ_EINVAL;
		accounts.add(tid);
		p_acc_id[0] = accounts.size() - 1;
		return PJ_SUCCESS;
	}

	/** The server answers 200 at once; renew 0 unregisters. */
	public static synchronized int acc_set_registration(int acc_id, int renew) {
		if (!started)
			return PJ_EINVALIDOP;
		if (acc_id < 0 || acc_id >= accounts.size())
			return PJ_EINVAL;
		Log.i(TAG, "REGISTER account " + acc_id + (renew != 0 ? "" : " (unregister)"));
		if (callback != null)
			callback.on_reg_state(acc_id, 200, renew != 0 ? 3600 : 0);
		return PJ_SUCCESS;
	}

	public static int codecs_get_nbr() {
		return CODECS.length;
	}

	public static pj_str_t codecs_get_id(int index) {
		return new pj_str_t(CODECS[index]);
	}

	/** The priority only orders the codecs offered in SDP, which this stand-in does not write. */
	public static int codec_set_priority(pj_str_t codec_id, short priority) {
		return Arrays.asList(CODECS).contains(codec_id.getPtr()) ? PJ_SUCCESS : PJ_EINVAL;
	}

	/** 0 for a SIP URI of valid form, with or without angle brackets. */
	public static int verify_sip_url(String url) {
		if (url == null)
			return PJSIP_EINVALIDURI;
		String uri = url.startsWith("<") && url.endsWith(">") ? url.substring(1, url.length() - 1) : url;
		// The user part allows no ':', so a URI that carries a password after the user name fails
		// here, while pjsip's parser accepts it.
		Matcher matcher = SIP_URI.matcher(uri);
		if (!matcher.matches() || matcher.group(1) != null && Integer.parseInt(matcher.group(1)) > 65535)
			return PJSIP_EINVALIDURI;
		return PJ_SUCCESS;
	}

	public static pj_str_t pj_str_copy(String str) {
		return new pj_str_t(str);
	}

	public static pj_pool_t pool_create(String name, long init_size, long increment) {
		return new pj_pool_t(name);
	}

	/**
	 * Empty body: nothing is freed, whereas pjlib returns the pool's memory.
	 */
	public static void pj_pool_release(pj_pool_t pool) {
	}

	public static void msg_data_init(pjsua_msg_data msg_data) {
		msg_data.headers.clear();
	}

	/** The account adds no headers of its own. */
	public static void csipsimple_init_acc_msg_data(pj_pool_t pool, int acc_id, pjsua_msg_data msg_data) {
	}

	public static int csipsimple_msg_data_add_string_hdr(pj_pool_t pool, pjsua_msg_data msg_data, pj_str_t name,
			pj_str_t value) {
		msg_data.headers.put(name.getPtr(), value.getPtr());
		return PJ_SUCCESS;
	}

	public static void call_setting_default(pjsua_call_setting opt) {
		opt.setAud_cnt(1);
		opt.setVid_cnt(0);
		opt.setFlag(0);
	}

	/**
	 * opt, user_data and msg_data are ignored, so no extra headers go out and no user data is kept
	 * for the call; pjsua sends msg_data's headers with the INVITE.
	 */
	public static synchronized int call_make_call(int acc_id, pj_str_t dst_uri, pjsua_call_setting opt,
			byte[] user_data, pjsua_msg_data msg_data, int[] p_call_id) {
		if (!started)
			return PJ_EINVALIDOP;
		if (acc_id < 0 || acc_id >= accounts.size())
			return PJ_EINVAL;
		if (verify_sip_url(dst_uri.getPtr()) != PJ_SUCCESS)
			return PJSIP_EINVALIDURI;
		final Call call = new Call(nextCallId++, dst_uri.getPtr());
		calls.put(call.id, call);
		p_call_id[0] = call.id;
		Log.i(TAG, "INVITE " + call.uri + " (call " + call.id + ")");
		report(call, 1, 0, "");
		call.progress = worker.schedule(() -> progress(call, 3, 180, "Ringing"), RING_MS, TimeUnit.MILLISECONDS);
		return PJ_SUCCESS;
	}

	/** The callee rings, then answers and the media starts. */
	private static synchronized void progress(final Call call, int state, int status, String text) {
		if (call.state == 6)
			return;
		report(call, state, status, text);
		if (state == 3)
			call.progress = worker.schedule(() -> progress(call, 5, 200, "OK"), ANSWER_MS, TimeUnit.MILLISECONDS);
		else if (callback != null)
			callback.on_call_media_state(call.id, 1);
	}

	private static void report(Call call, int state, int status, String text) {
		call.state = state;
		if (callback != null)
			callback.on_call_state(call.id, state, status, new pj_str_t(text), new pj_str_t(call.uri));
	}

	/** An answered call ends with BYE (its status stays 200), an unanswered one with CANCEL (487). */
	public static synchronized int call_hangup(int call_id, int code, pj_str_t reason, pjsua_msg_data msg_data) {
		Call call = calls.remove(call_id);
		if (call == null)
			return PJ_EINVAL;
		if (call.progress != null)
			call.progress.cancel(false);
		boolean answered = call.state == 5;
		Log.i(TAG, (answered ? "BYE " : "CANCEL ") + call.uri + " (call " + call.id + ")");
		report(call, 6, answered ? 200 : 487, answered ? "OK" : "Request Terminated");
		return PJ_SUCCESS;
	}

	public static synchronized void call_hangup_all() {
		for (Integer id : new ArrayList<Integer>(calls.keySet()))
			call_hangup(id, 0, null, null);
	}

	/** Only incoming calls can be answered; this stack places outgoing ones only. */
	public static synchronized int call_answer2(int call_id, pjsua_call_setting opt, int code, pj_str_t reason,
			pjsua_msg_data msg_data) {
		return calls.containsKey(call_id) ? PJ_EINVALIDOP : PJ_EINVAL;
	}

	public static synchronized int call_set_hold(int call_id, pjsua_msg_data msg_data) {
		return changeMedia(call_id, 2);
	}

	public static synchronized int call_reinvite(int call_id, int options, pjsua_msg_data msg_data) {
		// options is ignored, so the unhold flag changes nothing here; pjsua uses it to take the
		// call off hold.
		return changeMedia(call_id, 1);
	}

	private static int changeMedia(int call_id, int media_status) {
		Call call = calls.get(call_id);
		if (call == null || call.state != 5)
			return call == null ? PJ_EINVAL : PJ_EINVALIDOP;
		// The media state is reported at once, inside this call; pjsua reports it only after the
		// far side answers the re-INVITE.
		if (callback != null)
			callback.on_call_media_state(call_id, media_status);
		return PJ_SUCCESS;
	}

	public static synchronized int call_dial_dtmf(int call_id, pj_str_t digits) {
		Call call = calls.get(call_id);
		if (call == null)
			return PJ_EINVAL;
		// Only logged: no tones are sent, whereas pjsua sends them on the call's media.
		Log.i(TAG, "DTMF " + digits.getPtr() + " (call " + call_id + ")");
		return PJ_SUCCESS;
	}

	/** Slot 0 is the sound device: rx is the level of the microphone into the calls, tx the level to the speaker. */
	public static int conf_adjust_rx_level(int slot, float level) {
		// Only logged; the level of the port does not change, as it would in pjsua's conference
		// bridge.
		Log.i(TAG, "port " + slot + " rx level " + level);
		return PJ_SUCCESS;
	}

	public static int conf_adjust_tx_level(int slot, float level) {
		Log.i(TAG, "port " + slot + " tx level " + level);
		return PJ_SUCCESS;
	}

	/** The server accepts the MESSAGE (200), on the worker thread. */
	public static synchronized int im_send(int acc_id, final pj_str_t to, pj_str_t mime_type, final pj_str_t content,
			pjsua_msg_data msg_data, final int user_data) {
		if (!started)
			return PJ_EINVALIDOP;
		if (acc_id < 0 || acc_id >= accounts.size())
			return PJ_EINVAL;
		if (verify_sip_url(to.getPtr()) != PJ_SUCCESS)
			return PJSIP_EINVALIDURI;
		// mime_type and msg_data are ignored; pjsua puts them into the MESSAGE's Content-Type and
		// extra headers.
		Log.i(TAG, "MESSAGE " + to.getPtr() + " (" + user_data + "): " + content.getPtr());
		worker.schedule(() -> {
			synchronized (pjsua.class) {
				if (callback != null)
					callback.on_pager_status(-1, to, content, user_data, 200, new pj_str_t("OK"));
			}
		}, MESSAGE_MS, TimeUnit.MILLISECONDS);
		return PJ_SUCCESS;
	}
}
