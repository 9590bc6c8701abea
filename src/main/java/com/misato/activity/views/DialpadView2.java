/*
 * Sizes and lays out the four-row keypad that DialpadIntegratedView2.attach fits to the screen
 * width, keeping the aspect ratio of the dailpad2_bg bitmap. layoutForWidth computes the measured
 * size, rounds the inner area up to whole cells in a 3 x 4 grid and recenters that area with new
 * padding. It then hands the cell size to the four DialpadItemGroupView2 rows it finds by id, and
 * onMeasure returns 0 x 0 until it has run. onLayout stacks the children one cell tall from the
 * top padding, and dispatchDraw paints the bitmap over the inner area after the children.
 */
package com.misato.activity.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.misato.R;

public class DialpadView2 extends LinearLayout {
	private Bitmap background;
	private BitmapDrawable drawable;

	private int paddingX;
	private int paddingY;
	private int measuredWidth;
	private int measuredHeight;
	private int innerWidth;
	private int innerHeight;
	private int cellHeight;
	private int cellWidth;

	public DialpadView2(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	public DialpadView2(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public DialpadView2(Context context) {
		super(context);
		init(context);
	}

	private void init(Context context) {
		this.background = BitmapFactory.decodeResource(
				context.getResources(), R.drawable.dailpad2_bg);
		this.drawable = new BitmapDrawable(this.background);
		// These are only starting values: layoutForWidth replaces both, so a second call starts
		// from the centered paddings rather than from dialog_padding.
		this.paddingY = this.paddingX = context.getResources()
				.getDimensionPixelSize(R.dimen.dialog_padding);
	}

	public final void layoutForWidth(int width) {
		this.measuredWidth = width;
		// The 1 is added after integer division: a width of 1080 with a 720 x 480 bitmap gives 1 +
		// 720 = 721.
		this.measuredHeight = (1
				+ width * this.background.getHeight() / this.background
						.getWidth());
		this.innerWidth = (this.measuredWidth - (this.paddingX << 1));
		this.innerHeight = (this.measuredHeight - (this.paddingY << 1));
		// Round the inner size up to a multiple of 3 columns and 4 rows
		this.innerWidth += this.innerWidth % 3 != 0 ? 3 - this.innerWidth % 3 : 0;
		this.innerHeight += this.innerHeight % 4 != 0 ? 4 - this.innerHeight % 4 : 0;
		// Continuing with a padding of 20, the inner size 1040 x 681 grows to 1041 x 684, so the
		// cells are 347 x 171.
		this.cellHeight = (this.innerHeight / 4);
		this.cellWidth = (this.innerWidth / 3);
		// Center the grown inner area again
		this.paddingX = (int) Math.floor((this.measuredWidth - innerWidth)
				/ 2);
		// With the numbers above, paddingX = (1080 − 1041) / 2 = 19 and paddingY = (721 − 684) / 2
		// = 18. The division is already integer, so the floor changes nothing.
		this.paddingY = (int) Math.floor((this.measuredHeight - innerHeight)
				/ 2);
		((DialpadItemGroupView2) findViewById(R.id.dialpadFirstRow2))
				.setItemSize(this.cellWidth, this.cellHeight);
		((DialpadItemGroupView2) findViewById(R.id.dialpadSecondRow2))
				.setItemSize(this.cellWidth, this.cellHeight);
		((DialpadItemGroupView2) findViewById(R.id.dialpadThirdRow2))
				.setItemSize(this.cellWidth, this.cellHeight);
		((DialpadItemGroupView2) findViewById(R.id.dialpadFourthRow2))
				.setItemSize(this.cellWidth, this.cellHeight);
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);
		// Skipped once the bitmap is recycled; the bounds are the centered inner area.
		if ((this.background != null) && (!this.background.isRecycled()))

		{
			this.drawable.setBounds(this.paddingX, this.paddingY, this.paddingX
					+ this.innerWidth, this.paddingY + this.innerHeight);
			drawable.draw(canvas);
		}
	}

	@Override
	protected void onLayout(boolean changed, int left, int top,
			int right, int bottom) {
		int count = getChildCount();
		// Each child gets a band of the full inner width, one cellHeight tall, starting at the
		// centered paddingY.
		int y = this.paddingY;
		for (int i = 0; i < count; i++) {
			View cell = getChildAt(i);
			cell.layout(this.paddingX, y, this.paddingX + this.innerWidth, y
					+ this.cellHeight);
			y += this.cellHeight;
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Only layoutForWidth sets these values, and the measure specs are ignored.
		setMeasuredDimension(this.measuredWidth, this.measuredHeight);
	}
}
