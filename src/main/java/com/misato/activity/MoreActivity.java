/*
 * Hosts a ViewPager whose TabPagerAdapter is given a single tab, MoreFragment, with no arguments.
 * The adapter is attached to the pager before the tab is added.
 */
package com.misato.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;

import com.misato.R;
import com.misato.fragment.MoreFragment;

public class MoreActivity extends FragmentActivity{

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_more);
		
		ViewPager mViewPager = ((ViewPager)findViewById(R.id.vp_more));
		
		TabPagerAdapter mTabsAdatper = new TabPagerAdapter(this.getSupportFragmentManager(), this);
		mViewPager.setAdapter(mTabsAdatper);
		
		mTabsAdatper.addTab(MoreFragment.class,null);
	}
}
