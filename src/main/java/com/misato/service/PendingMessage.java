/*
 * Counts delivery answers for a message and reports the resulting state through
 * SipCallbackHandler.recordMessage.
 */
package com.misato.service;

import java.util.List;

/**
 * A message waiting for its delivery answers. sendMessage queues one entry for the message (its
 * chat's number and id, with the recipients in phones) and one per recipient (that phone, its
 * im_send id, and the message's entry as group).
 */
final class PendingMessage {
	final SipAccountManager manager;
	final String number;
	final int id;
	// When it was sent; -1 once answered
	long timestamp;
	List phones;
	PendingMessage group;
	private int answered;
	private int failed;

	PendingMessage(SipAccountManager manager, String number, int id) {
		this.manager = manager;
		this.number = number;
		this.id = id;
		this.timestamp = System.currentTimeMillis();
	}

	/**
	 * One recipient's SIP status. While answers are outstanding the message's state is their
	 * count; then it is minus the failed count, 0 when every recipient got it.
	 */
	final void updateState(String phone, int status) {
		answered++;
		if (status / 100 != 2)
			failed++;
		// phones must be set before this runs. Example: three recipients answering 200, 486 and
		// 200 report 2, then 1, then -1. Any status where status / 100 != 2 counts as failed.
		int outstanding = phones.size() - answered;
		SipCallbackHandler.recordMessage(manager.service, number, id, outstanding > 0 ? outstanding : -failed);
	}
}
