package com.misato.activity;

import android.view.View;

/**
 * A footer tab: shows its page.
 */
final class TabClickListener implements View.OnClickListener {
	final HomeActivity activity;
	private final int position;

	TabClickListener(HomeActivity activity, int position) {
		this.activity = activity;
		this.position = position;
	}

	@Override
	public final void onClick(View v) {
		activity.vPager.setCurrentItem(position);
	}
}
