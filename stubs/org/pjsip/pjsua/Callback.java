package org.pjsip.pjsua;

/**
 * Stand-in for the SIP stack's event callback (pjsip's Java binding): the app subclasses it and
 * registers it with pjsua.setCallbackObject, and the stack calls these methods as events happen.
 * The real binding hands over a call's details as a native event read back with call_get_info;
 * this stand-in passes them as arguments.
 */
public class Callback {
	/**
	 * A call changed state (1 CALLING, 3 EARLY, 4 CONNECTING, 5 CONFIRMED, 6 DISCONNECTED), with
	 * the last SIP status and the remote party's address.
	 */
	public void on_call_state(int call_id, int state, int last_status, pj_str_t last_status_text,
			pj_str_t remote_contact) {
	}

	/** A call's media changed (1 active, 2 held). */
	public void on_call_media_state(int call_id, int media_status) {
	}

	/** An account's registration ended with a SIP status; expires 0 means unregistered. */
	public void on_reg_state(int acc_id, int status_code, int expires) {
	}

	/** A MESSAGE arrived. */
	public void on_pager(int call_id, pj_str_t from, pj_str_t to, pj_str_t contact, pj_str_t mime_type,
			pj_str_t body) {
	}

	/** The final SIP status of a MESSAGE sent with im_send, with the id given there. */
	public void on_pager_status(int call_id, pj_str_t to, pj_str_t body, int user_data, int status,
			pj_str_t reason) {
	}
}
