/*
 * Starts AddFavoriteActivity for a result with request code 0. Starting it through the fragment
 * means ContactsFragment.onActivityResult receives the result, not only the host activity.
 */
package com.misato.fragment;

import android.content.Intent;
import android.view.View;

import com.misato.activity.AddFavoriteActivity;

/**
 * Opens the favourites picker; onActivityResult(0) then shows the starred tab.
 */
final class SyncClickListener implements View.OnClickListener {
	final ContactsFragment fragment;

	SyncClickListener(ContactsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View v) {
		fragment.startActivityForResult(new Intent(fragment.getActivity(), AddFavoriteActivity.class), 0);
	}
}
