/*
 * Touch handler for ContactsFragment's guide overlay. The first touch hides the image, records in
 * preferences that the guide is no longer shown, and drops the image and bitmap references.
 */
package com.misato.fragment;

import android.view.MotionEvent;
import android.view.View;

import com.misato.guidepager.GuidePager;

/**
 * Any touch dismisses the first-use guide for good and frees its bitmap.
 */
final class GuideTouchListener implements View.OnTouchListener {
	final ContactsFragment fragment;

	GuideTouchListener(ContactsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		// guideImage is null after the first dismissal, so later touches only consume the event.
		if (fragment.guideImage != null) {
			fragment.guideImage.setVisibility(View.GONE);
			GuidePager.setGuideVisible(v.getContext(), false);
			fragment.guideImage = null;
			if (fragment.backgroundBitmap != null) {
				fragment.backgroundBitmap.recycle();
				fragment.backgroundBitmap = null;
			}
		}
		// The touch is always consumed, so it does not reach views underneath.
		return true;
	}
}
