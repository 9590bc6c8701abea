/*
 * Keeps the home screen's bottom tab bar in step with the view pager. When a page is selected it
 * clears the previously selected tab button and collects the tab buttons from tabIds into a static
 * list on first use. It then selects the button and frame for the new position and resets
 * backPressCount. The activity's selectedTab view only serves as a holder whose tag points at the
 * last selected button.
 */
package com.misato.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;

import com.misato.R;

import java.util.ArrayList;

final class HomePageChangeListener implements ViewPager.OnPageChangeListener {
	final HomeActivity activity;

	HomePageChangeListener(HomeActivity homeActivity) {
		this.activity = homeActivity;
	}

	@Override
	public final void onPageScrollStateChanged(int state) {
	}

	@Override
	public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public final void onPageSelected(int position) {
		try {
			// A null tag means no tab has been selected yet, so selectedTab is replaced by a fresh
			// view and the tag set below starts the chain.
			if (activity.selectedTab.getTag() != null) {
				((View) activity.selectedTab.getTag()).setSelected(false);
			} else {
				activity.selectedTab = new View(activity);
			}
			// The button list is built only once, in tabIds order, and kept in a static field, so
			// page position n maps to the button for tabIds[n].
			if (HomeActivity.tabButtons == null) {
				HomeActivity.tabButtons = new ArrayList<ImageButton>();
				Integer []tabIds = activity.tabIds;
				int length = tabIds.length;
				for(int i = 0; i < length; i++) {
					Integer val = tabIds[i];
					HomeActivity.tabButtons.add((ImageButton) activity.findViewById(val.intValue()));
				}
			}
			activity.selectedTab.setTag(HomeActivity.tabButtons.get(position));
			HomeActivity.tabButtons.get(position).setSelected(true);
			// All five frames are cleared before one is set, so after a known tab id exactly one
			// frame is highlighted.
			activity.findViewById(R.id.framelayout_dialpad).setSelected(false);
			activity.findViewById(R.id.framelayout_contact).setSelected(false);
			activity.findViewById(R.id.framelayout_near).setSelected(false);
			activity.findViewById(R.id.framelayout_msg).setSelected(false);
			activity.findViewById(R.id.framelayout_more).setSelected(false);
			// Example: if position 1 holds bar_contacts in tabIds, the contact frame is
			// highlighted and the method returns with backPressCount at 0. An id not listed here
			// leaves every frame cleared and the count unchanged.
			switch (activity.tabIds[position]) {
			case R.id.bar_dialpad:
				activity.findViewById(R.id.framelayout_dialpad).setSelected(true);
				activity.backPressCount = 0;
				return;
			case R.id.bar_contacts:
				activity.findViewById(R.id.framelayout_contact).setSelected(true);
				activity.backPressCount = 0;
				return;
			case R.id.bar_msg:
				activity.findViewById(R.id.framelayout_msg).setSelected(true);
				activity.backPressCount = 0;
				return;
			case R.id.bar_more:
				activity.backPressCount = 0;
				activity.findViewById(R.id.framelayout_more).setSelected(true);
				return;
			case R.id.bar_near:
				activity.findViewById(R.id.framelayout_near).setSelected(true);
				break;
			default:
				return;
			}
			// Reached only from the bar_near case, which breaks instead of returning.
			activity.backPressCount = 0;
		} catch (Exception exception) {
			exception.printStackTrace();
		}
	}

}
