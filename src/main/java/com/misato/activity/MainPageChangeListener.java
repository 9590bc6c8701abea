/*
 * Follows the intro pager. It records the scroll state, moves the page dots when a page is
 * selected, and treats a user drag at the end as leaving the intro, with the same choices as the
 * exit button.
 */
package com.misato.activity;

import android.support.v4.view.ViewPager;

final class MainPageChangeListener implements ViewPager.OnPageChangeListener {
	final MainActivity activity;
	int scrollState;

	MainPageChangeListener(MainActivity mainActivity) {
		this.activity = mainActivity;
		this.scrollState = ViewPager.SCROLL_STATE_IDLE;
	}

	@Override
	public final void onPageScrollStateChanged(int state) {
		this.scrollState = state;
	}

	@Override
	public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		// position + offset equals 3.0 exactly only when page 3 is fully in view. The dragging
		// check excludes settling and idle callbacks, so this fires only while the user keeps
		// dragging on that page.
		if ((position + positionOffset) == 3.0f && this.scrollState == ViewPager.SCROLL_STATE_DRAGGING) {
			// dragging past the last page
			if ("from_MoreFragment".equals(this.activity.fromSource)) {
				this.activity.finish();
			} else if (this.activity.hasAccount()) {
				MainActivity.saveVersionCode(this.activity);
				this.activity.startHome();
			} else {
				MainActivity.sendUpdateMessage(this.activity);
			}
		}
	}

	@Override
	public final void onPageSelected(int position) {
		this.activity.dotMarks.setCurrentPage(position);
	}
}
