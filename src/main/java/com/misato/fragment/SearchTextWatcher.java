/*
 * Watches the contacts search box. Non-blank text filters through a ContactCache built on first
 * use from displayedContacts, and blank text drops the cache and clicks the current tab's button
 * so the full list reloads. Only onTextChanged acts, and the other two callbacks are empty.
 */
package com.misato.fragment;

import android.text.Editable;
import android.text.TextWatcher;

import com.misato.util.ContactCache;

/**
 * Narrows the shown tab to the contacts matching the search text; empty text shows the tab again.
 */
final class SearchTextWatcher implements TextWatcher {
	final ContactsFragment fragment;

	SearchTextWatcher(ContactsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void afterTextChanged(Editable s) {
	}

	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public final void onTextChanged(CharSequence s, int start, int before, int count) {
		// The text is trimmed, so spaces alone count as empty and restore the tab.
		if (s.toString().trim().length() > 0) {
			// Made from the tab's list as it stands at the first letter.
			if (fragment.contactCache == null) {
				fragment.contactCache = new ContactCache(fragment.displayedContacts, fragment.getActivity());
			}
			fragment.contactCache.filter(fragment.contactsAdapter, s.toString());
			// The adapter keeps its own copy of the list.
			fragment.contactsAdapter.setContacts(fragment.displayedContacts);
			return;
		}
		// Dropping the cache makes the next search rebuild it from whatever list the tab shows at
		// that point.
		fragment.contactCache = null;
		if (fragment.currentTab == 2) {
			fragment.tabLocalButton.performClick();
		} else if (fragment.currentTab == 3) {
			fragment.tabStarredButton.performClick();
		} else {
			fragment.tabAllButton.performClick();
		}
	}
}
