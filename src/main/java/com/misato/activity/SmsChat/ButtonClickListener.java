/*
 * Collapses the SmsValueAddedView on any tap. The first icon then shows the attachment dialog
 * after 100 ms, the second picks an image, and the third opens the alarm clock.
 */
package com.misato.activity.SmsChat;

import android.view.View;

final class ButtonClickListener implements View.OnClickListener {
	final SmsValueAddedView view; // view owning the buttons
	ButtonClickListener(SmsValueAddedView pview) {
			view = pview;
	}
	@Override
	public final void onClick(View v) {
		view.collapse();
		if(v == view.actionIcon1) {
		    view.actionIcon1.postDelayed(new DelayedClickRunnable(this), 100L);
		    return;
		}
		if(v == view.actionIcon2) {
			 view.activity.pickImage();
			 return;
		}
		if(v == view.actionIcon3) {
			 view.activity.openAlarmClock();
		}
	}
}
