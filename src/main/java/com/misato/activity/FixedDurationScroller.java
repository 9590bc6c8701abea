/*
 * Scroller whose scrolls always last the duration field, 300 ms, no matter what length the caller
 * passes.
 */
package com.misato.activity;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

/**
 * Scroller with a fixed scroller duration
 */
public final class FixedDurationScroller extends Scroller {
	final HomeActivity activity;

	/**
	 * Scroll length in milliseconds; both startScroll overloads use it.
	 */
	private int duration = 300;

	public FixedDurationScroller(HomeActivity activity, Context context, Interpolator interpolator) {
		super(context, interpolator);
		this.activity = activity;
	}

	@Override
	public final void startScroll(int startX, int startY, int dx, int dy) {
		super.startScroll(startX, startY, dx, dy, duration);
	}

	@Override
	public final void startScroll(int startX, int startY, int dx, int dy, int duration) {
		super.startScroll(startX, startY, dx, dy, this.duration);
	}
}
