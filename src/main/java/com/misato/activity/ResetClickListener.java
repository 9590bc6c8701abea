/*
 * Click handler that takes the activity from its result layout back to its calling layout and runs
 * the call flow again. It keeps no state of its own and acts only through the activity's fields
 * and methods, so those views must already exist when it is clicked.
 */
package com.misato.activity;

import android.view.View;

final class ResetClickListener implements View.OnClickListener {
    final CallingActivity activity;

    ResetClickListener(CallingActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Hide the result views, show the calling views,
        // then restart the animation.
        this.activity.resultPanel.setVisibility(View.GONE);
        this.activity.resultButtons.setVisibility(View.GONE);
        this.activity.callingImage.setVisibility(View.VISIBLE);
        this.activity.callingStatusPanel.setVisibility(View.VISIBLE);
        this.activity.callingButtons.setVisibility(View.VISIBLE);
        this.activity.callingNameView.setVisibility(View.VISIBLE);
        this.activity.resetCallInfo();
        this.activity.startCallAnimation();
    }
}
