/*
 * Runs on the new thread started by ContactsBroadReceiver. It reaches the fragment through the
 * receiver's field and calls refreshContacts there, off the main thread.
 */
package com.misato.fragment;

/**
 * The reconciliation asked for by "com.misato.contact.refreeshfor103", off the main thread.
 */
final class Resync103Runnable implements Runnable {
	final ContactsBroadReceiver receiver;

	Resync103Runnable(ContactsBroadReceiver receiver) {
		this.receiver = receiver;
	}

	@Override
	public final void run() {
		receiver.fragment.refreshContacts();
	}
}
