/*
 * doInBackground reads every contact that has a phone number and indexes them by name and by
 * number. It builds the groups in a private list and fills the static ContactStore name and number
 * maps. onPostExecute then, on the UI thread, copies the groups into ContactStore.contacts and
 * into the screen's list and sends the screen's handler message 0. The groups come in a fixed
 * order: one-contact repeats as they are met, then name groups, then number groups, then the
 * unnamed group.
 */
package com.misato.activity;

import android.database.Cursor;
import android.os.AsyncTask;
import android.provider.ContactsContract;
import android.text.TextUtils;

import com.misato.contacts.ContactQuery;
import com.misato.contacts.ContactStore;
import com.misato.contacts.bean.Number;
import com.misato.contacts.bean.Person;
import com.misato.contacts.bean.TypeData;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Searches the phone's contacts for duplicates and groups them: 3 one contact holding a number
 * twice, 2 same name and a shared number, 1 same name, 4 one number under different names,
 * 0 contacts without a name.
 */
final class DuplicateContactsTask extends AsyncTask<Object, Integer, Object> {
	final SameCotactsListActivity activity;
	private final List groups = new ArrayList();

	DuplicateContactsTask(SameCotactsListActivity activity) {
		this.activity = activity;
	}

	@Override
	protected Object doInBackground(Object... params) {
		List persons = new ArrayList();
		Cursor cursor = activity.getContentResolver().query(ContactsContract.Contacts.CONTENT_URI,
				new String[] { ContactsContract.Contacts._ID }, ContactsContract.Contacts.HAS_PHONE_NUMBER + " > 0", null,
				ContactsContract.Contacts._ID);
		if (cursor != null) {
			while (cursor.moveToNext()) {
				// Contacts that queryPerson returns as null are left out.
				Person person = ContactQuery.queryPerson(activity, cursor.getInt(0));
				if (person != null) {
					persons.add(person);
				}
			}
			cursor.close();
		}
		// Emptied first, so entries from an earlier search do not linger.
		ContactStore.nameToNumber.clear();
		ContactStore.numberToName.clear();
		Map byName = new LinkedHashMap();
		Map byNumber = new LinkedHashMap();
		List unnamed = new ArrayList();
		for (Person person : (List<Person>) persons) {
			List seen = new ArrayList();
			boolean repeated = false;
			for (Number number : (List<Number>) person.phoneNumbers) {
				// A number already seen in this same contact marks a repeat; for example, numbers
				// 111, 222, 111 set repeated on the third.
				repeated |= seen.contains(number.number);
				seen.add(number.number);
				// add() keeps one entry per contact for each number, so a repeat inside one
				// contact does not by itself make a number group.
				add(byNumber, number.number, person);
			}
			if (repeated) {
				addGroup(3, single(person));
			}
			if (TextUtils.isEmpty(person.name)) {
				unnamed.add(person);
			} else {
				add(byName, person.name, person);
			}
		}
		for (Object name : byName.keySet()) {
			List same = (List) byName.get(name);
			if (same.size() > 1) {
				String shared = sharedNumber(same);
				if (shared != null) {
					ContactStore.nameToNumber.put(name, shared);
				}
				// Example: contacts P with 111 and Q with 111 and 222, both named N, make a type 2
				// group, and N maps to 111; if Q had only 222 the group would be type 1.
				addGroup(shared != null ? 2 : 1, same);
			}
		}
		for (Object number : byNumber.keySet()) {
			List same = (List) byNumber.get(number);
			// Numbers shared only by contacts of one name are skipped, since the name groups
			// already cover them.
			if (same.size() > 1 && !sameName(same)) {
				// The first contact's name is recorded for the number.
				ContactStore.numberToName.put(number, ((Person) same.get(0)).name);
				addGroup(4, same);
			}
		}
		if (!unnamed.isEmpty()) {
			addGroup(0, unnamed);
		}
		return null;
	}

	private static List single(Person person) {
		List list = new ArrayList();
		list.add(person);
		return list;
	}

	/**
	 * Makes the list on a key's first use, and skips a contact already in it as Person.equals
	 * decides.
	 */
	private static void add(Map map, Object key, Person person) {
		List list = (List) map.get(key);
		if (list == null) {
			list = new ArrayList();
			map.put(key, list);
		}
		if (!list.contains(person)) {
			list.add(person);
		}
	}

	/**
	 * A group gets its own copies, each knowing its place in the group.
	 */
	private void addGroup(int type, List persons) {
		TypeData group = new TypeData();
		group.typeId = type;
		group.values = new ArrayList();
		for (int i = 0; i < persons.size(); i++) {
			// Read again from the contacts store, so a contact in two groups gets two objects, and
			// setting index in one group leaves the other alone.
			Person copy = ContactQuery.queryPerson(activity, ((Person) persons.get(i)).personId);
			copy.index = i;
			group.values.add(copy);
		}
		groups.add(group);
	}

	private static String sharedNumber(List persons) {
		// Only numbers of the first contact can be held by everyone, so only those are tried; the
		// first one that all of them hold is returned.
		for (Number number : (List<Number>) ((Person) persons.get(0)).phoneNumbers) {
			boolean everyone = true;
			for (Person person : (List<Person>) persons) {
				boolean holds = false;
				for (Number n : (List<Number>) person.phoneNumbers) {
					holds |= n.number.equals(number.number);
				}
				everyone &= holds;
			}
			if (everyone) {
				return number.number;
			}
		}
		return null;
	}

	private static boolean sameName(List persons) {
		// TextUtils.equals treats two null names as equal.
		String name = ((Person) persons.get(0)).name;
		for (Person person : (List<Person>) persons) {
			if (!TextUtils.equals(name, person.name)) {
				return false;
			}
		}
		return true;
	}

	@Override
	protected void onPostExecute(Object result) {
		ContactStore.contacts.clear();
		ContactStore.contacts.addAll(groups);
		// ready is true only when no group was found.
		ContactStore.ready = groups.isEmpty();
		activity.contacts.clear();
		activity.contacts.addAll(groups);
		activity.adapter.setData(activity.contacts);
		activity.handler.sendEmptyMessage(0);
	}
}
