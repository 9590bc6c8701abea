/*
 * Holds where a call or message goes, fixed in the constructor and read through getters. Nothing
 * checks the parts, so any of them may be null.
 */
package com.misato.service;

/**
 * Where a call or message goes: the account, the SIP URI, and DTMF digits to send once answered.
 */
final class SipTarget {
	private final Integer accountId;
	private final String uri;
	private final String dtmf;

	SipTarget(Integer accountId, String uri, String dtmf) {
		this.accountId = accountId;
		this.uri = uri;
		this.dtmf = dtmf;
	}

	final Integer getAccountId() {
		return accountId;
	}

	final String getUri() {
		return uri;
	}

	final String getDtmf() {
		return dtmf;
	}
}
