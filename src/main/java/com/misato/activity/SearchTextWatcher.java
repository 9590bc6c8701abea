/*
 * On each change of the search text in InvitePersonActivity, non-blank text filters the adapter
 * through a ContactCache and asks the handler to redraw with message 0; blank text drops the cache
 * and reruns LoadPersons.
 */
package com.misato.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.misato.util.ContactCache;

/**
 * Narrows the invite-persons list to the search text; empty text loads every contact again.
 */
final class SearchTextWatcher implements TextWatcher {
	final InvitePersonActivity activity;
	private ContactCache cache = null;

	SearchTextWatcher(InvitePersonActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void afterTextChanged(Editable s) {
	}

	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public final void onTextChanged(CharSequence s, int start, int before, int count) {
		// Whitespace-only text counts as empty.
		if (s.toString().trim().length() > 0) {
			// Built lazily from activity.persons on the first non-blank text and reused for later
			// keystrokes.
			if (cache == null) {
				cache = new ContactCache(activity.persons, activity);
			}
			cache.filter(activity.adapter, s.toString());
			activity.handler.sendEmptyMessage(0);
		} else {
			// Cleared so the next search builds a new cache from activity.persons as it then
			// stands.
			cache = null;
			new LoadPersons(activity, activity).execute();
		}
	}
}
