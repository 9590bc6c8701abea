/*
 * Keeps the activity's currentIndex in step with the ViewPager. Each time a page is selected, the
 * index is stored first and showCurrentPage is called after, so that method sees the new position.
 */
package com.misato.activity;

import android.support.v4.view.ViewPager;

final class PagePagerListener implements ViewPager.OnPageChangeListener
{
    final PushDialogActivity activity;
    
    PagePagerListener(PushDialogActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
    {
    }

    @Override
    public void onPageSelected(int position)
    {
        activity.currentIndex = position;
        activity.showCurrentPage();
    }

    @Override
    public void onPageScrollStateChanged(int state)
    {
    }
}
