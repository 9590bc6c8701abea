/*
 * Splits its height into 27 equal slots, one per label from '#' to 'Z', and maps a touch's y to a
 * slot. The slot's letter is shown in the overlay text view and looked up in the letter-index map
 * to select a list row. Release or cancel hides the overlay. Touches do nothing useful until
 * setListView, setLetterIndex and either init or setActivity have run.
 */
package com.misato.scrollModule;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.misato.R;

import java.util.HashMap;

/**
 * The A-Z bar beside a contact list: touching a letter scrolls the list to the first row of that
 * section and shows the letter in the fast_position view.
 */
public class QuickAlphabeticBar extends View {
	private static final String LETTERS = "#ABCDEFGHIJKLMNOPQRSTUVWXYZ";
	private final Paint paint = new Paint();
	private ListView listView;
	private HashMap letterIndex = new HashMap();
	private TextView letterView;
	private int barHeight;

	public QuickAlphabeticBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		paint.setColor(Color.DKGRAY);
		paint.setAntiAlias(true);
	}

	public final void init(View view) {
		letterView = (TextView) view.findViewById(R.id.fast_position);
	}

	public final void setActivity(Activity activity) {
		letterView = (TextView) activity.findViewById(R.id.fast_position);
	}

	public final void setListView(ListView listView) {
		this.listView = listView;
	}

	public final void setBarHeight(int height) {
		barHeight = height;
	}

	/**
	 * Section letter to the list position of its first row.
	 */
	public final void setLetterIndex(HashMap index) {
		letterIndex = index;
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		barHeight = h;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		float step = getHeight() / (float) LETTERS.length();
		// The text takes 0.8 of a slot, and its baseline sits 0.2 of a slot above the slot's
		// bottom, which leaves a margin between labels.
		paint.setTextSize(step * 0.8f);
		for (int i = 0; i < LETTERS.length(); i++) {
			String letter = LETTERS.substring(i, i + 1);
			canvas.drawText(letter, (getWidth() - paint.measureText(letter)) / 2, step * (i + 1) - step * 0.2f, paint);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
			if (letterView != null) {
				letterView.setVisibility(View.GONE);
			}
			return true;
		}
		if (barHeight <= 0) {
			return true;
		}
		// Example: with barHeight 540, a touch at y = 100 gives 100 * 27 / 540 = 5, the label 'E'.
		// The clamp keeps drags above or below the bar on '#' or 'Z'.
		int i = (int) (event.getY() * LETTERS.length() / barHeight);
		i = Math.max(0, Math.min(LETTERS.length() - 1, i));
		String letter = LETTERS.substring(i, i + 1);
		if (letterView != null) {
			letterView.setText(letter);
			letterView.setVisibility(View.VISIBLE);
		}
		Object position = letterIndex.get(letter);
		// A letter with no entry, or no list set yet, still shows the overlay but leaves the list
		// where it is.
		if (position != null && listView != null) {
			listView.setSelection(((Integer) position).intValue());
		}
		return true;
	}
}
