package com.misato.activity.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.misato.adapter.ListAnimationState;

import java.util.ArrayList;

/**
 * ListView that hands child animation to ChildViewAnimator and refuses new gestures while the
 * listener is animating or pending.
 */
public class AnimListView extends ListView {

	private ListAnimationState touchListener;

	private ArrayList childViews;

	public AnimListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		childViews = new ArrayList(10);
	}

	public AnimListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		childViews = new ArrayList(10);
	}

	public AnimListView(Context context) {
		super(context);
		childViews = new ArrayList(10);
	}

	public void animateChildren(float f, int i, int j) {
		ChildViewAnimator.update(f, i, j, childViews);
	}

	/**
	 * Always collects 10 child slots, with null where there are fewer children. l counts the real
	 * ones, e.g. 6 rows give 6 views, 4 nulls and l = 6.
	 */
	public void animateVisibleChildren(int i, int j) {
		int k = 0;
		int l = 0;
		childViews.clear();
		for (int i1 = k; i1 < 10; i1++) {
			View view = getChildAt(i1 + 0);
			if (view != null)
				l++;
			childViews.add(view);
		}
		ChildViewAnimator.start(i, childViews, l, j);
	}

	public final void setTouchListener(ListAnimationState touchListener) {
		this.touchListener = touchListener;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		boolean toReturn = false;
		switch (ev.getAction() & MotionEvent.ACTION_MASK) {

		case MotionEvent.ACTION_DOWN:
			// A refused ACTION_DOWN returns false, which drops the rest of that gesture.
			if (!(touchListener != null && (touchListener.isAnimating() || touchListener
					.isPending()))) {
				toReturn = super.onTouchEvent(ev);
			}
			break;
		default:
			toReturn = super.onTouchEvent(ev);
			break;
		}
		return toReturn;
	}
	
	
	
	
}
