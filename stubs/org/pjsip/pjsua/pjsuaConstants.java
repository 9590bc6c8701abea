package org.pjsip.pjsua;

/** Stand-in for the SIP stack's constants (pjsip's Java binding); see pjsua. */
public interface pjsuaConstants {
	int PJ_SUCCESS = 0;
	int PJ_TRUE = 1;
	int PJ_FALSE = 0;
	/** pjlib's "invalid argument" and "invalid operation" and pjsip's "invalid URI". */
	int PJ_EINVAL = 70004;
	int PJ_EINVALIDOP = 70013;
	int PJSIP_EINVALIDURI = 171039;
	pjsua_callback WRAPPER_CALLBACK_STRUCT = new pjsua_callback();
}
