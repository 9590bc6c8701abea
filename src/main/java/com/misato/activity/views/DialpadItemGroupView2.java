/*
 * Lays out its children left to right as equal itemWidth by itemHeight cells, which are 240 x 125
 * until setItemSize is called; DialpadView2 sizes its four keypad rows through it.
 */
package com.misato.activity.views;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class DialpadItemGroupView2 extends LinearLayout {
	private int itemWidth = 240;
	private int itemHeight = 125;

	public DialpadItemGroupView2(Context c) {
		super(c);
	}

	public DialpadItemGroupView2(Context c, AttributeSet attr) {
		super(c, attr);
	}

	public DialpadItemGroupView2(Context c, AttributeSet attr, int defStyle) {
		super(c, attr, defStyle);
	}
	
	/**
	 * Takes effect on the next measure and layout pass.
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
			// Each child gets its own cell at x = i × itemWidth, even children past the third.
			cell.layout(x, 0, x + this.itemWidth, itemHeight);
			x += itemWidth;
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Reports three cells by one regardless of the specs it is given.
		this.setMeasuredDimension(this.itemWidth * 3, this.itemHeight);
	}
}
