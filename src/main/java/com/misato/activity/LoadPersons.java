/*
 * Reads all phone contacts on a background thread, then on the main thread refills the activity's
 * persons and posts message 0 so InviteHandler shows them.
 */
package com.misato.activity;

import android.content.Context;
import android.os.AsyncTask;

import com.misato.util.ContactHelper;

import java.util.ArrayList;

/**
 * Reads the phone's contacts for the invite-persons list.
 */
final class LoadPersons extends AsyncTask<Object, Integer, Object> {
	final InvitePersonActivity activity;
	private final Context context;
	private ArrayList loaded;

	LoadPersons(InvitePersonActivity activity, Context context) {
		this.activity = activity;
		this.context = context;
	}

	@Override
	protected Object doInBackground(Object... params) {
		// Kept in a field rather than returned, because onPostExecute reads it from there.
		loaded = ContactHelper.getAllContacts(context);
		return null;
	}

	@Override
	protected void onPostExecute(Object result) {
		// The list is refilled in place, so every holder of activity.persons sees the new
		// contacts.
		activity.persons.clear();
		activity.persons.addAll(loaded);
		activity.handler.sendEmptyMessage(0);
	}
}
