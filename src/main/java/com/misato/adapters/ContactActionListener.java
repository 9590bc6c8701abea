/*
 * Click listener attached to a contact row's call button, keeping a reference to its adapter.
 */
package com.misato.adapters;

import android.view.View;

final class ContactActionListener implements View.OnClickListener {
	final ContactListAdapter adapter;
	
	ContactActionListener(ContactListAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public final void onClick(View view) {
		
	}
}
