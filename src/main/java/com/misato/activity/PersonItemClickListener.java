/*
 * Opens the invite-contact screen for the tapped row, passing the person's title as cname and page
 * index as ccontactid.
 */
package com.misato.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.misato.model.PagedResult;

/**
 * A person opens the contact screen, where the invite is sent.
 */
final class PersonItemClickListener implements AdapterView.OnItemClickListener {
	final InvitePersonActivity activity;

	PersonItemClickListener(InvitePersonActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The position indexes activity.persons directly, so the list must stay in step with the
		// adapter's rows, and every entry must be a PagedResult.
		PagedResult person = (PagedResult) activity.persons.get(position);
		Intent intent = new Intent("com.misato.invitecontact");
		intent.putExtra("cname", person.getTitle());
		intent.putExtra("ccontactid", person.getPageIndex());
		activity.startActivity(intent);
	}
}
