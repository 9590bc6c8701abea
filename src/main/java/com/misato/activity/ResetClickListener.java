package com.misato.activity;

import android.view.View;

final class ResetClickListener implements View.OnClickListener {
    final CallingActivity activity;

    ResetClickListener(CallingActivity arg0) {
        super();
        this.activity = arg0;
    }

    @Override
    public final void onClick(View v) {
        // 8 is View.GONE and 0 is View.VISIBLE: hide the result views, show the calling views,
        // then restart the animation.
        this.activity.resultPanel.setVisibility(8);
        this.activity.resultButtons.setVisibility(8);
        this.activity.callingImage.setVisibility(0);
        this.activity.callingStatusPanel.setVisibility(0);
        this.activity.callingButtons.setVisibility(0);
        this.activity.callingNameView.setVisibility(0);
        this.activity.resetCallInfo();
        this.activity.startCallAnimation();
    }
}
