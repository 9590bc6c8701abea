/*
 * search starts a LookupThread, which calls find and hands the matches to the callback on that
 * same background thread, so UI work must be posted to the main thread. find loads every PERSON
 * row for each search and stops scanning once limit matches are found.
 */
package com.misato.data.lookup;

import android.content.Context;

import com.misato.database.PersonDao;
import com.misato.model.PagedResult;
import com.misato.util.NetworkUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The dialpad's contact lookup over the contacts who use the app (PERSON, PersonDao): those whose
 * number holds the typed digits or, with names, whose name (its sort key) spelt on the keypad does.
 * Each search runs on its own thread, which hands the matches to the callback.
 */
public final class ContactLookupService {
	/**
	 * Told a search's matches, on the search's thread.
	 */
	public interface Callback {
		void onResult(String number, List contacts);
	}

	private static final String KEYPAD = "22233344455566677778889999";
	private final Context context;

	/**
	 * Package-private, so instances come from ContactServiceFactory.
	 */
	ContactLookupService(Context context) {
		this.context = context;
	}

	public final void search(String number, int limit, boolean names, Callback callback) {
		new LookupThread(this, number, limit, names, callback).start();
	}

	/**
	 * At most limit matches, in PersonDao's order (by sort key).
	 */
	final ArrayList find(String number, int limit, boolean names) {
		ArrayList matches = new ArrayList();
		ArrayList persons = new PersonDao(context).getAllPersons();
		// A limit of 0 or below gives an empty list at once.
		for (int i = 0; i < persons.size() && matches.size() < limit; i++) {
			PagedResult person = (PagedResult) persons.get(i);
			// The sort key is preferred over the display name for spelling.
			String name = person.getUrl() != null ? person.getUrl() : person.getTitle();
			// Reads as number match or (names and keypad match). With names on, typed "26" matches
			// the name "Bob", which spells 262.
			if (NetworkUtil.normalizePhoneNumber(person.getKeywords()).contains(number)
					|| names && keypadDigits(name).contains(number)) {
				matches.add(person);
			}
		}
		return matches;
	}

	/**
	 * The keys that spell a name's letters: "Ann Lee" is 2665533.
	 */
	static String keypadDigits(String name) {
		StringBuilder digits = new StringBuilder();
		if (name != null) {
			String letters = name.toLowerCase(Locale.ROOT);
			for (int i = 0; i < letters.length(); i++) {
				char c = letters.charAt(i);
				if (c >= 'a' && c <= 'z') {
					digits.append(KEYPAD.charAt(c - 'a'));
				}
			}
		}
		return digits.toString();
	}
}
