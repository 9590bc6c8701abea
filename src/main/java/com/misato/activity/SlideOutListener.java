package com.misato.activity;

import android.view.animation.Animation;

/**
 * Closes the photo menu once it has slid out.
 */
final class SlideOutListener implements Animation.AnimationListener {
	final EditInfoActivity activity;

	SlideOutListener(EditInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onAnimationEnd(Animation animation) {
		if (activity.menuDialog != null) {
			activity.menuDialog.dismiss();
		}
	}

	@Override
	public final void onAnimationRepeat(Animation animation) {
	}

	@Override
	public final void onAnimationStart(Animation animation) {
	}
}
