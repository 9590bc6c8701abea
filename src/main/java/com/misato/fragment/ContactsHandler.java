/*
 * Turns loader messages into list updates on ContactsFragment, running on the thread whose Looper
 * was current when it was made. The what code picks which of the fragment's cached lists goes to
 * updateContactList.
 */
package com.misato.fragment;

import android.os.Handler;
import android.os.Message;

/**
 * Shows a loaded tab: 9 the app's users, 8 the starred contacts.
 */
final class ContactsHandler extends Handler {
	final ContactsFragment fragment;

	ContactsHandler(ContactsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void handleMessage(Message msg) {
		// A message that arrives after rootView is cleared is dropped, and unknown what codes are
		// ignored.
		if (fragment.rootView == null) {
			return;
		}
		if (msg.what == 9) {
			fragment.updateContactList(fragment.rootView, fragment.localContacts);
		} else if (msg.what == 8) {
			fragment.updateContactList(fragment.rootView, fragment.groupContacts);
		}
	}
}
