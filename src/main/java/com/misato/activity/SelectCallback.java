/*
 * Takes the index picked in a ContactSelectDialog and starts the activity's delete task with its
 * type, the stored persons list and that index; ResultHandler later dismisses the progress dialog
 * shown here.
 */
package com.misato.activity;

import com.misato.contacts.ContactSelectDialog;

import java.util.List;

/**
 * The contact chosen to keep: the others of the group are merged into it and deleted.
 */
final class SelectCallback implements ContactSelectDialog.OnSelectListener {
	final SameContactDetailActivity activity;
	private final List persons;

	SelectCallback(SameContactDetailActivity activity, List persons) {
		this.activity = activity;
		this.persons = persons;
	}

	@Override
	public final void onSelect(int index) {
		activity.progressDialog.show();
		activity.startDeleteTask(activity.type, persons, index);
	}
}
