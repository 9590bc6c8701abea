package com.misato.activity;

import android.view.MotionEvent;
import android.view.View;

/**
 * OnTouchListener 实现
 */
final class SmsChatTouchListener implements View.OnTouchListener {

    final SmsChatActivity activity;

    SmsChatTouchListener(SmsChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // Action 0 is ACTION_DOWN: panels close, pending state clears, the emoji panel hides and
        // the hide timer is cancelled.
        if (event.getAction() == 0) {
            SmsChatActivity.dismissPanels(activity);
            activity.clearPending();
            if (activity.emojiPanel != null
                    && activity.emojiPanel.getVisibility() == View.VISIBLE) {
                activity.emojiPanel.setVisibility(View.GONE);
            }
            if (activity.hideTimer != null) {
                activity.hideTimer.cancel();
            }
        }
        // Action 2 is ACTION_MOVE.
        if (event.getAction() == 2) {
            System.gc();
        }
        // Returning false leaves the event to the view's own handling.
        return false;
    }
}
