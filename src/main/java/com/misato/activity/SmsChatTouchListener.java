/*
 * On touch-down it restores the value-added view, hides the keyboard, closes the input panel if
 * shown and cancels the attachment dialog; on move it requests garbage collection.
 */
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
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            SmsChatActivity.restoreValueAddedView(activity);
            activity.hideKeyboard();
            if (activity.inputPanel != null
                    && activity.inputPanel.getVisibility() == View.VISIBLE) {
                activity.inputPanel.setVisibility(View.GONE);
            }
            if (activity.attachmentDialog != null) {
                activity.attachmentDialog.cancel();
            }
        }
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            System.gc();
        }
        // Returning false leaves the event unconsumed, so the touched view still handles it
        // itself, for example for scrolling.
        return false;
    }
}
