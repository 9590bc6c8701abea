/*
 * Queries CallLog for every call, newest first, and collapses consecutive calls into NoticeInfo
 * rows drawn by CallLogAdapter. The query runs again on each onResume, so calls made while the
 * page was away appear on return.
 */
package com.misato.fragment;

import android.database.Cursor;
import android.os.Bundle;
import android.provider.CallLog;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.misato.R;
import com.misato.adapters.CallLogAdapter;
import com.misato.model.NoticeInfo;

import java.util.ArrayList;

/**
 * The home screen's recent-calls page: the phone's call log, newest first. A run of calls with one
 * number makes one row (name, number, count) as far as the contact screen's call list reads it on
 * from the row's first call: the same type, or neither of them missed. A row opens the contact.
 */
public class NearstateFragment extends Fragment {
	CallLogAdapter adapter;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.nearstate, container, false);
		// Built once per view, then refilled by onResume.
		adapter = new CallLogAdapter(getActivity());
		((ListView) view.findViewById(R.id.contact_miss)).setAdapter(adapter);
		return view;
	}

	@Override
	public void onResume() {
		super.onResume();
		// onResume relies on onCreateView having already set adapter.
		adapter.setRecords(loadCalls(), false);
		adapter.notifyDataSetChanged();
	}

	/**
	 * Rows for CallLogAdapter: url = cached name, label = number, level = call type, count = id of
	 * the run's first call (start_id), mode = calls in the run (log_count), updateTime = its date.
	 */
	final ArrayList loadCalls() {
		ArrayList records = new ArrayList();
		// The projection order fixes the column indexes used below: 0 is _id, 1 number, 2 name, 3
		// type and 4 date.
		Cursor cursor = getActivity().getContentResolver().query(CallLog.Calls.CONTENT_URI,
				new String[] { "_id", "number", "name", "type", "date" }, null, null, "date DESC");
		// query may return null, and the page then shows no rows.
		if (cursor == null) {
			return records;
		}
		try {
			NoticeInfo last = null;
			while (cursor.moveToNext()) {
				String number = cursor.getString(1);
				int type = cursor.getInt(3);
				// Type 3 is CallLog's missed type. For example, calls from one number logged as
				// missed, missed, incoming, outgoing give two rows: the two missed calls with mode
				// 2, then incoming and outgoing merged with mode 2, since neither of those is
				// missed.
				if (last != null && last.label.equals(number) && (last.level == type || last.level != 3 && type != 3)) {
					last.setMode(last.getMode() + 1);
					continue;
				}
				last = new NoticeInfo();
				last.setCount(cursor.getInt(0));
				last.label = number;
				last.url = cursor.getString(2);
				last.level = type;
				last.updateTime = cursor.getLong(4);
				records.add(last);
			}
		} finally {
			// Closed in finally, so an exception inside the loop still releases the cursor.
			cursor.close();
		}
		return records;
	}
}
