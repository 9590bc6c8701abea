package com.misato.activity;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

// Hides the input panel and the soft keyboard on click
final class HideKeyboardClickListener implements View.OnClickListener {
    final SmsChatActivity activity;

    HideKeyboardClickListener(SmsChatActivity smschatactivity) {
        activity = smschatactivity;
    }

    public final void onClick(View v) {
        // Only while the panel exists and is shown, the activity hides the
        // keyboard (showInputPanel), so the toggle below brings it back.
        if (activity.inputPanel != null && activity.inputPanel.getVisibility() == View.VISIBLE) {
            activity.showInputPanel();
        }

        InputMethodManager imm = (InputMethodManager) activity.getSystemService(
                Context.INPUT_METHOD_SERVICE);
        if (imm.isActive() && activity.inputPanel.getVisibility() == View.VISIBLE) {
            activity.inputPanel.setVisibility(View.GONE);
            imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}
