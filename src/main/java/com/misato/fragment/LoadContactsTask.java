/*
 * Runs as an AsyncTask. doInBackground reads all contacts and has PersonDao load each one's state
 * off the main thread, keeping the result in the contacts field. onPostExecute, on the main
 * thread, copies that result into the fragment's uploadedContacts and redraws that list.
 */
package com.misato.fragment;

import android.content.Context;
import android.os.AsyncTask;

import com.misato.database.PersonDao;
import com.misato.model.PagedResult;
import com.misato.util.ContactHelper;

import java.util.ArrayList;

/**
 * Reads the phone's contacts for the second tab; flags 1 marks those who use the app.
 */
final class LoadContactsTask extends AsyncTask<Object, Integer, Object> {
	final ContactsFragment fragment;
	Context context = null;
	ArrayList contacts = null;

	LoadContactsTask(ContactsFragment fragment, Context context) {
		this.fragment = fragment;
		this.context = context;
	}

	@Override
	protected Object doInBackground(Object... params) {
		// Stored in a field rather than returned, because onPostExecute reads it from here and
		// doInBackground returns null.
		contacts = ContactHelper.getAllContacts(context);
		PersonDao dao = new PersonDao(context);
		// One PersonDao serves every contact in the loop.
		for (int i = 0; i < contacts.size(); i++) {
			dao.loadState((PagedResult) contacts.get(i));
		}
		return null;
	}

	@Override
	protected void onPostExecute(Object result) {
		// The fragment drops its lists in onDestroy.
		if (fragment.uploadedContacts == null) {
			return;
		}
		// Clearing and then calling addAll swaps the contents while keeping the fragment's same
		// list object.
		fragment.uploadedContacts.clear();
		fragment.uploadedContacts.addAll(contacts);
		fragment.refreshUploadedList();
	}
}
