/*
 * Takes the group type, the persons and a position from the screen and passes them to
 * prepareContacts on this background thread. The screen's handler then gets the outcome.
 */
package com.misato.activity;

import com.misato.contacts.ContactQuery;
import com.misato.contacts.bean.Person;

import java.util.List;

/**
 * Deletes or merges the group off the main thread, notes the contacts that are gone, reads the
 * others again and reports to the screen's handler (1 done, 2 failed).
 */
final class DeleteTask extends Thread {
	final SameContactDetailActivity activity;
	private final List persons;
	private final int type;
	private final int position;

	DeleteTask(SameContactDetailActivity activity, List persons, int type, int position) {
		this.activity = activity;
		this.persons = persons;
		this.type = type;
		this.position = position;
	}

	@Override
	public final void run() {
		boolean done = activity.prepareContacts(type, persons, position);
		for (Person person : (List<Person>) persons) {
			// A person the contacts store no longer returns counts as deleted, whatever
			// prepareContacts reported. All the persons are then read again by reloadPersons.
			if (ContactQuery.queryPerson(activity, person.personId) == null) {
				activity.deletedPersons.add(person);
			}
		}
		SameContactDetailActivity.reloadPersons(activity, persons);
		// Sent last, after deletedPersons and the persons are up to date, so the handler sees the
		// final state.
		activity.handler.sendEmptyMessage(done ? 1 : 2);
	}
}
