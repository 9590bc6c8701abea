/*
 * Handles taps on the messages page list by reading the tapped row's map, as built by
 * SmsListFragment.loadChats. It then starts the chat screen through the implicit action
 * "com.misato.smschat", passing the chat's table name and contact name as extras.
 */
package com.misato.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import java.util.Map;

/**
 * Opens the chat of the row tapped on the messages page.
 */
final class ChatItemClickListener implements AdapterView.OnItemClickListener {
	final SmsListFragment fragment;

	ChatItemClickListener(SmsListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Map row = (Map) parent.getItemAtPosition(position);
		Intent intent = new Intent("com.misato.smschat");
		intent.putExtra("table_name", (String) row.get("table_name"));
		// contants_name is null when loadChats found no contact name, and the extra then carries
		// null.
		intent.putExtra("contants_name", (String) row.get("contants_name"));
		fragment.startActivity(intent);
	}
}
