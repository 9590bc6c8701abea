/*
 * Swallows clicks on the view it is attached to; onClick does nothing.
 */
package com.misato.activity;

import android.view.View;

final class NoOpClickListener implements View.OnClickListener {
    final SmsChatActivity activity;

    NoOpClickListener(SmsChatActivity smschatactivity) {
        activity = smschatactivity;
    }

    public void onClick(View v) {
    }
}
