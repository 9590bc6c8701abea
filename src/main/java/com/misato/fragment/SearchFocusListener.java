/*
 * Attached to the contacts search box, this calls ContactsFragment.hideKeyboard only when focus is
 * lost, and gaining focus does nothing here.
 */
package com.misato.fragment;

import android.view.View;

/**
 * Hides the keyboard when the search box loses focus.
 */
final class SearchFocusListener implements View.OnFocusChangeListener {
	final ContactsFragment fragment;

	SearchFocusListener(ContactsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onFocusChange(View v, boolean hasFocus) {
		if (!hasFocus) {
			fragment.hideKeyboard();
		}
	}
}
