package org.pjsip.pjsua;

/** Stand-in for the SIP stack's memory pool: Java needs none, so it only names the pool; see pjsua. */
public final class pj_pool_t {
	/**
	 * This stub only keeps a name; a pjsip pool hands out memory and has to be released.
	 */
	final String name;

	pj_pool_t(String name) {
		this.name = name;
	}
}
