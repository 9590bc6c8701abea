/*
 * Static helpers only; they work on a list of row views and skip null entries.
 */
package com.misato.activity.views;

import android.view.View;
import android.view.animation.TranslateAnimation;

import java.util.ArrayList;

/**
 * Moves the visible rows of an AnimListView: start slides them in one after another, update sets
 * them part of the way.
 */
final class ChildViewAnimator {
	/**
	 * The first count rows slide in from offset pixels below, each duration ms after the last.
	 */
	static void start(int offset, ArrayList views, int count, int duration) {
		// count must not exceed views.size(), or get throws.
		for (int i = 0; i < count; i++) {
			View view = (View) views.get(i);
			if (view != null) {
				TranslateAnimation animation = new TranslateAnimation(0f, 0f, offset, 0f);
				animation.setDuration(duration);
				// Staggered start: row i waits i times duration, so a duration of 100 gives starts
				// at 0, 100 and 200 ms.
				animation.setStartOffset((long) i * duration);
				view.startAnimation(animation);
			}
		}
	}

	/**
	 * Rows first to last stand at fraction of the way from offset pixels below.
	 */
	static void update(float fraction, int first, int offset, ArrayList views) {
		for (int i = first; i < views.size(); i++) {
			View view = (View) views.get(i);
			if (view != null) {
				// The offset shrinks linearly: fraction 0 leaves rows offset pixels down and 1
				// puts them in place, so 0.25 with an offset of 80 gives 60.
				view.setTranslationY(offset * (1f - fraction));
			}
		}
	}
}
