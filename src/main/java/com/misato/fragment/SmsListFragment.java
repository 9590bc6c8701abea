/*
 * Rebuilds the chat list every time the page resumes. For each chat table listed by
 * MessageDatabase.queryIndex it reads the last message, looks up a contact name from the number in
 * the table name, and counts unread messages. It then binds the rows through a SimpleAdapter with
 * UnreadCountBinder. Cursors and the database are closed in finally blocks, including on the skip
 * path.
 */
package com.misato.fragment;

import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.misato.R;
import com.misato.database.MessageDatabase;
import com.misato.util.ContactHelper;
import com.misato.util.TimeFormatter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The home screen's messages page: the chats kept in MessageDatabase, newest first, each with its
 * contact's name (or the number), its last message and its unread count. A tap opens the chat.
 * HomeActivity reloads it when messages arrive or are read.
 */
public class SmsListFragment extends Fragment {
	ListView listView;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.smslist, container, false);
		listView = (ListView) view.findViewById(R.id.listswitch);
		// The nosms view shows in place of the list when there are no rows.
		listView.setEmptyView(view.findViewById(R.id.nosms));
		listView.setOnItemClickListener(new ChatItemClickListener(this));
		return view;
	}

	@Override
	public void onResume() {
		super.onResume();
		loadChats();
	}

	/**
	 * One row per chat: table_name and contants_name for the chat screen, title, text, time and
	 * unread count shown.
	 */
	public final void loadChats() {
		List<Map<String, String>> rows = new ArrayList<Map<String, String>>();
		MessageDatabase database = new MessageDatabase(getActivity());
		Cursor chats = database.queryIndex();
		try {
			while (chats.moveToNext()) {
				// Column 0 of the index cursor is the chat's table name.
				String table = chats.getString(0);
				Cursor messages = database.queryAllMessages(table);
				try {
					// A chat table with no messages gives no row, and continue still runs the
					// inner finally, so that cursor is closed.
					if (!messages.moveToLast()) {
						continue;
					}
					// The number is the table name after its first character, so a table name of
					// one prefix character followed by 5551234 gives 5551234.
					String number = table.substring(1);
					String name = ContactHelper.getContactNameByPhone(getActivity(), number);
					Map<String, String> row = new HashMap<String, String>();
					row.put("table_name", table);
					row.put("contants_name", name);
					row.put("title", name != null ? name : number);
					// Column 3 is the message text and column 2 its time, stored as a number
					// string that Long.parseLong reads; a non-numeric time throws out of
					// loadChats.
					row.put("text", messages.getString(3));
					row.put("time", TimeFormatter.format(Long.parseLong(messages.getString(2)), getActivity()));
					// Adds one more query per chat, on top of the message query and the name
					// lookup.
					row.put("newcount", String.valueOf(database.countUnread(table)));
					rows.add(row);
				} finally {
					messages.close();
				}
			}
		} finally {
			chats.close();
			// The database closes after chats, the cursor it produced.
			database.close();
		}
		// The from and to arrays pair by position: title to tvtitle, text to tvcontent, time to
		// tvtime and newcount to newcount.
		SimpleAdapter adapter = new SimpleAdapter(getActivity(), rows, R.layout.smslistitems, new String[] { "title",
				"text", "time", "newcount" }, new int[] { R.id.tvtitle, R.id.tvcontent, R.id.tvtime, R.id.newcount });
		adapter.setViewBinder(new UnreadCountBinder());
		// Each load sets a new adapter, which replaces the previous one rather than updating it.
		listView.setAdapter(adapter);
	}
}
