/*
 * Keeps the emoji pager's dots and the layout's currentPage in step with the selected page, and
 * bounces the pager off the blank pages at either end.
 */
package com.misato.emoji;

import android.support.v4.view.ViewPager;
import android.widget.ImageView;

import com.misato.R;

final class FacePageChangeListener implements ViewPager.OnPageChangeListener {
    final FaceRelativeLayout layout;

    FacePageChangeListener(FaceRelativeLayout pLayout) {
        layout = pLayout;
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public final void onPageSelected(int position) {
        // Page 0 is blank, so the grid index is one less than the position; position 1 maps to
        // gridAdapters index 0.
        this.layout.currentPage = position - 1;
        this.layout.updateDots(position);
        // Landing on either blank end page jumps back one page inward, e.g. with 5 pages position
        // 4 goes to 3, and that change runs this method again.
        if (position == this.layout.dotViews.size() - 1 || position == 0) {
            if (position == 0) {
                this.layout.pager.setCurrentItem(position + 1);
                ((ImageView) this.layout.dotViews.get(1)).setBackgroundResource(R.drawable.face_panel_dot_select);
            } else {
                this.layout.pager.setCurrentItem(position - 1);
                ((ImageView) this.layout.dotViews.get(position - 1)).setBackgroundResource(R.drawable.face_panel_dot_select);
            }
        }
    }
}
