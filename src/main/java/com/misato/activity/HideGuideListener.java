package com.misato.activity;

import android.view.View;

import com.misato.guidepager.GuidePager;

// Hides the guide overlay on click
final class HideGuideListener implements View.OnClickListener {
    final SmsChatActivity activity;

    HideGuideListener(SmsChatActivity smschatactivity) {
        activity = smschatactivity;
    }

    /**
     * Hides the guide with View.GONE (8), passes false to GuidePager.setGuideVisible, then refreshes the
     * chat.
     */
    public final void onClick(View v) {
        activity.guideLayout.setVisibility(View.GONE);
        getClass().getName();
        GuidePager.setGuideVisible(v.getContext(), false);
        activity.recycleGuideImage();
    }
}
