/*
 * Stores the number and matches on itself and sends itself as msg.obj, so DialpadHandler reads
 * both fields from it; each onResult call replaces those fields.
 */
package com.misato.activity.views;

import com.misato.data.lookup.ContactLookupService;

import java.util.List;

/**
 * Hands one lookup's matches from its thread to the dialpad's handler (message 102).
 */
final class LookupCallback implements ContactLookupService.Callback {
	final DialpadIntegratedView view;
	String number;
	List contacts;

	LookupCallback(DialpadIntegratedView view) {
		this.view = view;
	}

	@Override
	public final void onResult(String number, List contacts) {
		this.number = number;
		this.contacts = contacts;
		view.handler.sendMessage(view.handler.obtainMessage(102, this));
	}
}
