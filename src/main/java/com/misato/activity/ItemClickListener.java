/*
 * Toggles the checked state of the row whose position the clicked view carries as an Integer tag;
 * every bound view must have that tag.
 */
package com.misato.activity;

import android.view.View;

/**
 * A contact of the group is checked or unchecked.
 */
final class ItemClickListener implements View.OnClickListener {
	final SameContactDetailActivity activity;

	ItemClickListener(SameContactDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.typeAdapter.toggle(((Integer) v.getTag()).intValue());
	}
}
