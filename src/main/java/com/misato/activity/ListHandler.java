/*
 * On message 0 marks the group list as loaded, shows either the list or the empty view depending
 * on whether contacts has entries, then has the adapter redraw its rows.
 */
package com.misato.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

/**
 * 0: show the groups, or the empty view when there are none.
 */
final class ListHandler extends Handler {
	final SameCotactsListActivity activity;

	ListHandler(SameCotactsListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		if (msg.what == 0) {
			activity.loaded = true;
			boolean empty = activity.contacts.isEmpty();
			activity.listView.setVisibility(empty ? View.GONE : View.VISIBLE);
			activity.emptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
			activity.adapter.notifyDataSetChanged();
		}
	}
}
