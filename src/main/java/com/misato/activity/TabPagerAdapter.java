package com.misato.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * 标签页适配器
 */
final class TabPagerAdapter extends FragmentPagerAdapter {
	/**
	 * Order of addition is tab order; index i here is pager position i.
	 */
	private final ArrayList<TabInfo> tabs = new ArrayList<TabInfo>();

	private final Context context;

	public TabPagerAdapter(FragmentManager fm, Activity activity) {
		super(fm);
		context = activity;
	}

	public final void addTab(Class clazz, Bundle args) {
		TabInfo info = new TabInfo(clazz, args);
		tabs.add(info);
		// Tells the pager that getCount has grown, so the new page shows up.
		notifyDataSetChanged();
	}

	@Override
	public final int getCount() {
		return tabs.size();
	}

	@Override
	public final Fragment getItem(int position) {
		getClass().getName();
		// position must be below getCount, or get throws IndexOutOfBoundsException.
		TabInfo info = tabs.get(position);
		// Fragment.instantiate needs the class to have a public empty constructor, and it throws
		// if that is missing.
		return Fragment.instantiate(context, info.clazz.getName(), info.args);
	}

	@Override
	public final int getItemPosition(Object object) {
		getClass().getName();
		return super.getItemPosition(object);

	}
}
