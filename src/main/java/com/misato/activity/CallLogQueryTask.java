/*
 * Background task that collects call-log entries for a list of contact numbers and hands them to
 * the invite-contact screen. doInBackground runs on a worker thread. It normalizes each number,
 * queries the call log for that number and its prefixed forms, and adds the rows to results.
 * onPostExecute then runs on the main thread and appends the whole list in one call. results is
 * filled only on the worker and read only after the worker finishes.
 */
package com.misato.activity;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.provider.CallLog;

import com.misato.util.NetworkUtil;

import java.util.ArrayList;
import java.util.List;

final class CallLogQueryTask extends AsyncTask<Void, Void, Void> {
	final InviteContactActivity activity;
	/**
	 * This raw list is shared between the two phases and grows across all contacts, so if two
	 * listed entries normalize to the same number their rows are added twice.
	 */
	ArrayList results = new ArrayList();
	Context context = null;
	List<String> contacts = null;

	public CallLogQueryTask(InviteContactActivity inviteContactActivity,
			Context context, List<String> contacts) {
		this.activity = inviteContactActivity;
		this.context = context;
		this.contacts = contacts;
	}

	private Void queryCallLogs(Void... params) {
		// A null or empty list skips every query and posts an empty result.
		if (contacts != null && contacts.size() > 0) {
			for (int i = 0; i < contacts.size(); i++) {
				NetworkUtil.getInstance();
				String phoneNumber = NetworkUtil
						.normalizePhoneNumber(contacts.get(i));
				Cursor cursor = null;
				try {
					Uri uri = CallLog.Calls.CONTENT_URI;
					// Match the number as stored and with the usual dialing prefixes
					String where = " number = ? or number = ? or number = ? or number = ?";
					String[] whereArgs = new String[] { phoneNumber,
							"+86" + phoneNumber, "12593" + phoneNumber,
							"17951" + phoneNumber };
					String[] projection = new String[] { "_id", "date",
							"type", "duration", "number" };
					// Newest first, as the single-number query.
					cursor = activity.getContentResolver().query(uri,
							projection, where, whereArgs, "date DESC");
					// This passes true, the same flag ContactQueryHandler passes as fromFirstRow.
					results.addAll(InviteContactActivity.readCallLogs(
							activity, cursor, true));
					if (cursor != null) {
						cursor.close();
					}
				} catch (Exception ex) {
					ex.printStackTrace();
					if (cursor != null) {
						cursor.close();
					}
				} catch (Throwable th) {
					if (cursor != null) {
						cursor.close();
					}
					throw th;
				}
			}
		}
		return null;
	}



	@Override
	protected final void onPostExecute(Void result) {
		super.onPostExecute(result);
		InviteContactActivity.appendCallLogs(activity, results);
	}

	@Override
	protected final Void doInBackground(Void... params) {
		return queryCallLogs(params);
	}

}
