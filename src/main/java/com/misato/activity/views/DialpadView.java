/*
 * Sizes and lays out a five-row keypad from a target width, keeping the aspect ratio of the
 * dailpad_bg bitmap. layoutForWidth must run before the first measure, because onMeasure reports
 * only the stored size and gives 0 x 0 until then. It also pushes the cell size into the five
 * DialpadItemGroupView rows it finds by id. onLayout stacks the children one cell tall inside the
 * padding, and dispatchDraw paints the bitmap into the inner area after the children, so over
 * them.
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

public class DialpadView extends LinearLayout {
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

	public DialpadView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	public DialpadView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public DialpadView(Context context) {
		super(context);
		init(context);
	}

	private void init(Context context) {
		this.background = BitmapFactory.decodeResource(
				context.getResources(), R.drawable.dailpad_bg);
		this.drawable = new BitmapDrawable(this.background);
		// Both paddings take the same dialog_padding dimension.
		this.paddingY = this.paddingX = context.getResources()
				.getDimensionPixelSize(R.dimen.dialog_padding);
	}

	/**
	 * The five row ids must exist among the descendants, or the call on the null result of
	 * findViewById fails.
	 */
	public final void layoutForWidth(int width) {
		this.measuredWidth = width;
		// The added 1 comes after integer division: a width of 1080 with a 720 x 600 bitmap gives
		// 1 + 900 = 901.
		this.measuredHeight = (1
				+ width * this.background.getHeight() / this.background
						.getWidth());
		this.innerWidth = (this.measuredWidth - (this.paddingX << 1));
		this.innerHeight = (this.measuredHeight - (this.paddingY << 1));
		// Round the inner width up to a multiple of the 3 columns
		this.innerWidth += this.innerWidth % 3 != 0 ? 3 - this.innerWidth % 3 : 0;
		// Round the inner height up to a multiple of 5 rows only when it is one short
		this.innerHeight += this.innerHeight % 5 > 3 ? 5 - this.innerHeight % 5 : 0;
		// Continuing with a padding of 20, the inner size 1040 x 861 becomes 1041 x 861, since 861
		// % 5 = 1 is left alone, so the cells are 347 x 172. The rounded inner width can exceed
		// the space inside the padding by up to 2 pixels.
		this.cellHeight = (this.innerHeight / 5);
		this.cellWidth = (this.innerWidth / 3);
		((DialpadItemGroupView) findViewById(R.id.dialpadFirstRow))
				.setItemSize(this.cellWidth, this.cellHeight);
		((DialpadItemGroupView) findViewById(R.id.dialpadSecondRow))
				.setItemSize(this.cellWidth, this.cellHeight);
		((DialpadItemGroupView) findViewById(R.id.dialpadThirdRow))
				.setItemSize(this.cellWidth, this.cellHeight);
		((DialpadItemGroupView) findViewById(R.id.dialpadFourthRow))
				.setItemSize(this.cellWidth, this.cellHeight);
		((DialpadItemGroupView) findViewById(R.id.dialpadFifthRow))
				.setItemSize(this.cellWidth, this.cellHeight);
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);
		// Skipped once the bitmap is recycled; the bounds follow the rounded inner size, not the
		// view size.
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
		// Every child, not only the five rows, gets a band of the full inner width, one cellHeight
		// tall, starting at paddingY.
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
		// Both values come only from layoutForWidth, and the measure specs are ignored.
		setMeasuredDimension(this.measuredWidth, this.measuredHeight);
	}
}
