/*
 * Opens the invite-contact screen for the call-log record at a stored filtered position. On click
 * it resolves the record through CallLogAdapter.findRecord with the adapter's current list and
 * filter. It checks membership by prefixing "+86" to the label as a phone number, and sends the
 * record's fields as intent extras.
 */
package com.misato.adapters;

import android.content.Intent;
import android.view.View;

import com.misato.database.PersonDao;
import com.misato.model.NoticeInfo;

final class InviteClickListener implements View.OnClickListener{
	private final int position;
	final CallLogAdapter adapter;
	
	InviteClickListener(CallLogAdapter adapter ,final int pos){
		this.adapter = adapter;
		position = pos;
	}
	
	@Override
	public final void onClick(View view) {
		if (adapter.records == null || position >= adapter.records.size()) return;
		
		NoticeInfo record = CallLogAdapter.findRecord(adapter.records, position, adapter.filterType);
		
		PersonDao database = new PersonDao(adapter.context);

		String name = record.url;
		String phone = record.label;
		int level = record.level;
		int startId = record.getCount();
		int count = record.getMode();
		
		int state = database.existsByPhone("+86" + phone);
		
		Intent intent = new Intent("com.misato.invitecontact");
		intent.putExtra("cname", name);
		intent.putExtra("cphone", phone);
		intent.putExtra("cstate", state);
		intent.putExtra("start_id", startId);
		intent.putExtra("type", level);
		intent.putExtra("log_count", count);
		intent.putExtra("hideCallLog", false);
		
		adapter.context.startActivity(intent);
	}

}
