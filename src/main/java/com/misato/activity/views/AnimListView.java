/*
 * A ListView that hands its first ten child rows to ChildViewAnimator and turns down new touches
 * while an attached ListAnimationState is animating or pending. animateVisibleChildren refills
 * childViews and starts the animation. animateChildren passes progress values together with that
 * same list, as it was last filled.
 */
package com.misato.activity.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.misato.adapter.ListAnimationState;

import java.util.ArrayList;

public class AnimListView extends ListView {

	private ListAnimationState touchListener;

	/**
	 * Reused list of exactly ten slots, refilled on each animateVisibleChildren call.
	 */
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

	public void animateChildren(float fraction, int first, int offset) {
		ChildViewAnimator.update(fraction, first, offset, childViews);
	}

	/**
	 * Always collects 10 child slots, with null where there are fewer children. count counts the real
	 * ones, e.g. 6 rows give 6 views, 4 nulls and count = 6.
	 */
	public void animateVisibleChildren(int offset, int duration) {
		int count = 0;
		childViews.clear();
		for (int i = 0; i < 10; i++) {
			// getChildAt returns null for an index past the current child count, which is how the
			// null slots arise.
			View view = getChildAt(i);
			if (view != null)
				count++;
			childViews.add(view);
		}
		ChildViewAnimator.start(offset, childViews, count, duration);
	}

	public final void setTouchListener(ListAnimationState touchListener) {
		this.touchListener = touchListener;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		// Starts false, so a refused ACTION_DOWN returns false and the gesture is not handled by
		// this view.
		boolean toReturn = false;
		switch (ev.getAction() & MotionEvent.ACTION_MASK) {

		case MotionEvent.ACTION_DOWN:
			// This also refuses the touch while an animation is pending, not only while one is
			// running.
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
