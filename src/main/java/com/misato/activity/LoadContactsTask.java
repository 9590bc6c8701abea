/*
 * Reads all contacts through ContactHelper on the AsyncTask worker thread. Back on the main
 * thread, it stores the list in the application object, which must be a ContactApplications.
 */
package com.misato.activity;

import android.content.Context;
import android.os.AsyncTask;

import com.misato.util.ContactApplications;
import com.misato.util.ContactHelper;

import java.util.ArrayList;

/**
 * 读取联系人信息任务
 */
final class LoadContactsTask extends AsyncTask<Object, Integer, Object> {
	final HomeActivity activity;

	ArrayList contacts = null;
	Context context = null;

	public LoadContactsTask(HomeActivity activity, Context context) {
		this.activity = activity;
		this.context = context;
	}

	@Override
	protected Object doInBackground(Object... params) {
		// The list is kept in a field because doInBackground returns null; onPostExecute reads
		// this field, not its result argument.
		contacts = ContactHelper.getAllContacts(context);
		return null;
	}

	@Override
	protected void onPostExecute(Object result) {
		super.onPostExecute(result);
		((ContactApplications) activity.getApplication()).setContacts(contacts);
	}
}
