/*
 * Lays out its children left to right as equal cells of itemWidth by itemHeight pixels, which are
 * 240 x 125 until setItemSize changes them; DialpadView sizes each of its keypad rows this way.
 */
package com.misato.activity.views;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class DialpadItemGroupView extends LinearLayout {
	private int itemWidth = 240;
	private int itemHeight = 125;

	public DialpadItemGroupView(Context c) {
		super(c);
	}

	public DialpadItemGroupView(Context c, AttributeSet attr) {
		super(c, attr);
	}

	public DialpadItemGroupView(Context c, AttributeSet attr, int defStyle) {
		super(c, attr, defStyle);
	}
	
	/**
	 * New sizes take effect on the next measure and layout pass.
	 */
	public final void setItemSize(int width, int height){
		itemWidth=width;
		itemHeight=height;
	}
	


	@Override
	protected void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);
	}

	@Override
	protected void onLayout(boolean changed, int left, int top,
			int right, int bottom) {
		int count = this.getChildCount();
		int x = 0;
		for (int i = 0; i < count; i++) {
			View cell = this.getChildAt(i);
			// Example: with 347 x 172 cells, the children are placed at x = 0, 347 and 694, each
			// 172 tall.
			cell.layout(x, 0, x + this.itemWidth, itemHeight);
			x += itemWidth;
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Always reports three cells wide and one cell tall, whatever the parent's specs or the
		// number of children.
		this.setMeasuredDimension(this.itemWidth * 3, this.itemHeight);
	}
}
