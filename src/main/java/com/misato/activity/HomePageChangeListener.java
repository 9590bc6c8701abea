package com.misato.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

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
			if (activity.selectedTab.getTag() != null) {
				((View) activity.selectedTab.getTag()).setSelected(false);
			} else {
				activity.selectedTab = new View(activity);
			}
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
			((ImageButton) HomeActivity.tabButtons.get(position)).setSelected(true);
			((FrameLayout) activity.findViewById(2131099811)).setSelected(false);
			((FrameLayout) activity.findViewById(2131099813)).setSelected(false);
			((FrameLayout) activity.findViewById(2131099808)).setSelected(false);
			((FrameLayout) activity.findViewById(2131099815)).setSelected(false);
			((FrameLayout) activity.findViewById(2131099818)).setSelected(false);
			switch (activity.tabIds[position]) {
			case 2131099812:
				((FrameLayout) activity.findViewById(2131099811)).setSelected(true);
				activity.backPressCount = 0;
				return;
			case 2131099814:
				((FrameLayout) activity.findViewById(2131099813)).setSelected(true);
				activity.backPressCount = 0;
				return;
			case 2131099816:
				((FrameLayout) activity.findViewById(2131099815)).setSelected(true);
				activity.backPressCount = 0;
				return;
			case 2131099819:
				activity.backPressCount = 0;
				((FrameLayout) activity.findViewById(2131099818)).setSelected(true);
				return;
			case 2131099809:
				((FrameLayout) activity.findViewById(2131099808)).setSelected(true);
				break;
			default:
				return;
			}
			activity.backPressCount = 0;
		} catch (Exception exception) {
			exception.printStackTrace();
		}
	}

}
