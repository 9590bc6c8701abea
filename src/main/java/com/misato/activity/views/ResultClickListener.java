/*
 * Passes only the tapped row's position to dialOption; the row order set by DialpadHandler,
 * contacts first and then options, decides what that position means.
 */
package com.misato.activity.views;

import android.view.View;
import android.widget.AdapterView;

/**
 * A result row: a contact or an option for the typed number (dialOption).
 */
final class ResultClickListener implements AdapterView.OnItemClickListener {
	final DialpadIntegratedView view;

	ResultClickListener(DialpadIntegratedView view) {
		this.view = view;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View v, int position, long id) {
		view.dialOption(position);
	}
}
