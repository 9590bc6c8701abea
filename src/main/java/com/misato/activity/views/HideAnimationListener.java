/*
 * Waits for the hide animation to end before setting dialpadContainer INVISIBLE, so the keys stay
 * drawn while they slide; INVISIBLE rather than GONE keeps the pad's space in the layout.
 */
package com.misato.activity.views;

import android.view.View;
import android.view.animation.Animation;

/**
 * Once the pad has slid away its keys are hidden; showDialpad shows them again.
 */
final class HideAnimationListener implements Animation.AnimationListener {
	final DialpadIntegratedView view;

	HideAnimationListener(DialpadIntegratedView view) {
		this.view = view;
	}

	@Override
	public final void onAnimationStart(Animation animation) {
	}

	@Override
	public final void onAnimationRepeat(Animation animation) {
	}

	@Override
	public final void onAnimationEnd(Animation animation) {
		view.dialpadContainer.setVisibility(View.INVISIBLE);
	}
}
