/*
 * The constructor copies the list once. Each filter empties the caller's own list, refills it from
 * that copy with the matching contacts, and tells the adapter to redraw.
 */
package com.misato.util;

import android.content.Context;
import android.widget.BaseAdapter;

import com.misato.model.PagedResult;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Search over a contact list: keeps the contacts the list holds when the cache is made, and each
 * filter rewrites that same list with the ones whose name, number or sort key holds the text.
 */
public final class ContactCache {
	private final List list;
	private final ArrayList contacts;

	public ContactCache(List list, Context context) {
		this.list = list;
		// The copy keeps every original contact after filter clears the list; contacts added to
		// the list later are not in it.
		this.contacts = new ArrayList(list);
	}

	public final void filter(BaseAdapter adapter, String text) {
		// Trimmed and lower-cased with Locale.ROOT. Empty or blank text matches every contact,
		// because contains("") is true, which restores the full list.
		String key = text.trim().toLowerCase(Locale.ROOT);
		list.clear();
		for (int i = 0; i < contacts.size(); i++) {
			PagedResult contact = (PagedResult) contacts.get(i);
			if (contains(contact.getTitle(), key) || contains(contact.getKeywords(), key)
					|| contains(contact.getUrl(), key)) {
				list.add(contact);
			}
		}
		adapter.notifyDataSetChanged();
	}

	private static boolean contains(String value, String key) {
		// A null field never matches.
		return value != null && value.toLowerCase(Locale.ROOT).contains(key);
	}
}
