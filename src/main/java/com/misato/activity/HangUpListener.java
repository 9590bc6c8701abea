/*
 * Only finishes CallingActivity; it makes no SIP service or audio calls of its own.
 */
package com.misato.activity;

import android.view.View;

// Closes the call screen on click
final class HangUpListener implements View.OnClickListener {

    final CallingActivity activity;

    HangUpListener(CallingActivity callingactivity) {
        activity = callingactivity;
    }

    public final void onClick(View view) {
        activity.finish();
    }
}
