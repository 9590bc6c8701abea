/*
 * Lays out the children of a FrameLayout in a row of 240 x 125 cells, with the second child
 * overlapping its neighbors; no setter changes this cell size.
 */
package com.misato.activity.views;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class DialpadLastItemGroupView extends FrameLayout {

	private int itemWidth = 240;
	private int itemHeight = 125;

	public DialpadLastItemGroupView(Context context,
			AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public DialpadLastItemGroupView(Context context,
			AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);
	}

	@Override
	protected void onLayout(boolean changed, int left, int top,
			int right, int bottom) {
		int count = getChildCount();
		int x = 0;
		int secondX = 0;

		// With 240-pixel cells, child 0 spans 0–240, and child 1 starts at (int)(240 × 0.8) = 192
		// and spans to 192 + 240 + 96 = 528. Child 2 spans 480–720, so child 1 overlaps both of
		// its neighbors.
		for (int index = 0; index < count; index++) {
			View v = getChildAt(index);
			// The second child starts inside the first cell and is wider than the others
			if (index == 1) {
				v.layout(
						secondX,
						0,
						secondX + this.itemWidth + (int) (this.itemWidth * 0.4),
						itemHeight);
			} else {
				v.layout(x, 0, x + this.itemWidth, itemHeight);
			}

			// secondX is set while child 0 is handled, before the loop reaches child 1.
			if (index == 0) {
				secondX = (int) (this.itemWidth * 0.8);
			}

			x += this.itemWidth;
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// With the fixed cell size this is always 720 x 125.
		setMeasuredDimension(3 * this.itemWidth, this.itemHeight);
	}
}
