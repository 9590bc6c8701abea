/*
 * Builds a one-choice list dialog from the names in a group. It reports the chosen person's own
 * index field, not its list position, and that index is what ContactQuery.filterPersons compares
 * keepIndex with. setContacts and setOnSelectListener must both run before show.
 */
package com.misato.contacts;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.misato.R;
import com.misato.contacts.bean.Person;

import java.util.List;

/**
 * Asks which of a group of duplicate contacts to keep.
 */
public final class ContactSelectDialog {
	/**
	 * Told the index of the person chosen.
	 */
	public interface OnSelectListener {
		void onSelect(int index);
	}

	private final Context context;
	private List contacts;
	private OnSelectListener listener;

	public ContactSelectDialog(Context context) {
		this.context = context;
	}

	public final void setContacts(List contacts) {
		this.contacts = contacts;
	}

	public final void setOnSelectListener(OnSelectListener listener) {
		this.listener = listener;
	}

	public final void show() {
		String[] names = new String[contacts.size()];
		for (int i = 0; i < names.length; i++) {
			Person person = (Person) contacts.get(i);
			// A trailing star marks contacts whose photo id is above 0.
			names[i] = person.name + (person.photoId > 0 ? " *" : "");
		}
		new AlertDialog.Builder(context).setTitle(R.string.choose)
				.setItems(names, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface d, int which) {
						listener.onSelect(((Person) contacts.get(which)).index);
					}
				}).show();
	}
}
