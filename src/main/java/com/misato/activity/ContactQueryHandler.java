/*
 * Receives asynchronous call-log query results for the invite-contact screen, converts the cursor
 * into a list and appends it. onQueryComplete runs on the thread whose looper created the handler.
 */
package com.misato.activity;

import android.content.AsyncQueryHandler;
import android.content.ContentResolver;
import android.database.Cursor;

import java.util.ArrayList;

final class ContactQueryHandler extends AsyncQueryHandler {
	final InviteContactActivity activity;
	/**
	 * Passed unchanged to readCallLogs on every completion; it starts as true.
	 */
	boolean fromFirstRow = true;

	public ContactQueryHandler(InviteContactActivity inviteContactActivity,
			ContentResolver cr) {
		super(cr);
		this.activity = inviteContactActivity;
	}

	@Override
	protected final void onQueryComplete(int token, Object cookie,
			Cursor cursor) {
		ArrayList callLogs = null;
		if (cursor != null && cursor.getCount() > 0) {
			callLogs = InviteContactActivity.readCallLogs(activity,
					cursor, fromFirstRow);
		}
		// The cursor is closed here on every path after reading, so readCallLogs must not keep it.
		// An empty or null cursor appends nothing.
		if (cursor != null) {
			cursor.close();
		}
		if (callLogs != null && callLogs.size() > 0) {
			InviteContactActivity.appendCallLogs(activity, callLogs);
		}
	}
}
