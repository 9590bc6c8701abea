package org.pjsip.pjsua;

/** Stand-in for the SIP stack's callback table, which hands its events to the Callback object; see pjsua. */
public final class pjsua_callback {
	pjsua_callback() {
	}
}
