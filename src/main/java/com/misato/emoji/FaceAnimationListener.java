/*
 * Reacts to the end of the width animation started by FaceRelativeLayout.showTip. With a target of
 * 0 it hides the tip and collapses its width to zero; otherwise it starts a repeating pulse on the
 * tip image when the application's isVip returns false. The listener reads and writes fields of
 * the layout it was built with, so the pulse animation created here stays on the layout and is
 * reused on later runs.
 */
package com.misato.emoji;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.LinearLayout;

import com.misato.util.ContactApplications;

/**
 * 动画监听
 *
 */
final class FaceAnimationListener implements Animation.AnimationListener {
	final FaceRelativeLayout layout;

    FaceAnimationListener(FaceRelativeLayout pLayout) {
		super();
		layout = pLayout;
	}

	@Override
	public final void onAnimationEnd(Animation animation) {
		if (layout.targetPosition == 0) {
			layout.hideTip(View.INVISIBLE, true);
			LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)layout.tipImage.getLayoutParams();
			// The params are set back only when the width actually changes, which avoids an extra
			// layout pass.
			if (layoutParams.width != 0) {
				layoutParams.width = 0;
				layout.tipImage.setLayoutParams(layoutParams);
			}
		} else {
			// The pulse starts only while secret (VIP) mode is off.
			if(!((ContactApplications)layout.context.getApplicationContext()).isVip()){
				if(layout.pulseAnimation == null){
					// Scales from 1.0 to 1.3 around the image centre, 600 ms each way, reversing
					// until hideTip cancels it.
					layout.pulseAnimation = new ScaleAnimation(1.0f, 1.3f, 1.0f, 1.3f, 
				               Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
					layout.pulseAnimation.setDuration(600);
					layout.pulseAnimation.setRepeatCount(Animation.INFINITE);
					layout.pulseAnimation.setRepeatMode(Animation.REVERSE);
				}
		        // reset lets the same instance start again after an earlier cancel.
		        layout.pulseAnimation.reset();
		    	layout.tipImage.startAnimation(layout.pulseAnimation);
			}
		}
	}

	@Override
	public final void onAnimationRepeat(Animation animation) {
	}

	@Override
	public final void onAnimationStart(Animation animation) {
	}
}
