/*
 * After each edit it sets the number field and result list VISIBLE when text exists and INVISIBLE
 * when it is empty, keeping their space in the layout. Only non-empty text starts searchContacts,
 * so clearing hides the old rows but leaves them in place.
 */
package com.misato.activity.views;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * While the field holds a number, it shows with the list of the contacts the number matches.
 */
final class DigitsWatcher implements TextWatcher {
	final DialpadIntegratedView view;

	DigitsWatcher(DialpadIntegratedView view) {
		this.view = view;
	}

	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public final void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public final void afterTextChanged(Editable s) {
		int visibility = s.length() > 0 ? View.VISIBLE : View.INVISIBLE;
		view.numberField.setVisibility(visibility);
		view.resultList.setVisibility(visibility);
		if (s.length() > 0) {
			view.searchContacts(s.toString());
		}
	}
}
