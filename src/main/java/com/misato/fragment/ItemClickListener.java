/*
 * Handles taps on the contacts list by taking the PagedResult at the tapped position from
 * displayedContacts. It launches the implicit invitecontact action with the name, phone and
 * contact id, using request code 1.
 */
package com.misato.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.misato.model.PagedResult;

/**
 * A row opens the contact screen; onActivityResult(1) then reloads the starred list.
 */
final class ItemClickListener implements AdapterView.OnItemClickListener {
	final ContactsFragment fragment;

	ItemClickListener(ContactsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// position indexes displayedContacts, so that list must stay in step with the rows the
		// adapter shows.
		PagedResult contact = (PagedResult) fragment.displayedContacts.get(position);
		Intent intent = new Intent("com.misato.invitecontact");
		intent.putExtra("cname", contact.getTitle());
		intent.putExtra("cphone", contact.getKeywords());
		intent.putExtra("ccontactid", contact.getPageIndex());
		fragment.startActivityForResult(intent, 1);
	}
}
