package org.pjsip.pjsua;

/** Stand-in for the SIP transport types; see pjsua. */
public enum pjsip_transport_type_e {
	/**
	 * Only UDP and TLS exist in this stub; pjsip defines more transport types, TCP among them.
	 */
	PJSIP_TRANSPORT_UDP, PJSIP_TRANSPORT_TLS
}
