package org.pjsip.pjsua;

/** Stand-in for the SRTP modes; see pjsua. */
public enum pjmedia_srtp_use {
	/**
	 * Only the disabled mode exists in this stub; pjmedia also defines optional and mandatory
	 * SRTP.
	 */
	PJMEDIA_SRTP_DISABLED
}
