/*
 * Holds a LinearLayout of dot ImageViews. initDots rebuilds them for a page count and highlights
 * page 0, and setCurrentPage redraws every dot so that only the dot at the given index shows
 * focus.
 */
package com.misato.guidepager;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.misato.R;

/**
 * The row of dots under the what's-new pages: one dot per page, the current one highlighted.
 */
public class DotMarks extends LinearLayout {
	/**
	 * Starts as an empty array, so setCurrentPage before initDots does nothing.
	 */
	private ImageView[] dots = new ImageView[0];

	public DotMarks(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Removing the old views first lets this be called again with a new count without leftover
	 * dots.
	 */
	public final void initDots(Context context, int count) {
		removeAllViews();
		dots = new ImageView[count];
		for (int i = 0; i < count; i++) {
			dots[i] = new ImageView(context);
			dots[i].setPadding(5, 0, 5, 0);
			addView(dots[i]);
		}
		setCurrentPage(0);
	}

	/**
	 * An out-of-range page leaves every dot unfocused; for example, page 5 with 3 dots highlights
	 * none.
	 */
	public final void setCurrentPage(int page) {
		for (int i = 0; i < dots.length; i++) {
			dots[i].setImageResource(i == page ? R.drawable.guide_focus : R.drawable.guide_default);
		}
	}
}
