/*
 * Pager adapter over a fixed list of ready-made views: instantiateItem adds the view at a position
 * to the pager and returns that view as the page key, isViewFromObject matches keys by identity,
 * and destroyItem removes the view again.
 */
package com.misato.emoji;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.List;

public class ViewPagerAdapter extends PagerAdapter {
	private List views;

	/**
	 * 构造方法，参数是页卡列表
	 */
	public ViewPagerAdapter(List views) {
		this.views = views;
	}

	@Override
	public void destroyItem(View container, int position, Object object) {
		((ViewPager) container).removeView((View) views.get(position));

	}

	@Override
	public int getCount() {
		return views.size();
	}

	@Override
	public int getItemPosition(Object object) {
		// PagerAdapter's default is POSITION_UNCHANGED, so existing pages are not rebound when
		// notifyDataSetChanged is called.
		return super.getItemPosition(object);
	}

	@Override
	public Object instantiateItem(View container, int position) {
		((ViewPager) container).addView((View) views.get(position));
		return views.get(position);
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

}
