/*
 * Toggles the speakerphone on each click, keeping speakerOn, the audio route and the button's
 * selected state in step.
 */
package com.misato.activity;

import android.view.View;

// Speaker toggle click listener
final class SpeakerToggleListener implements View.OnClickListener {

    final CallingActivity activity;

    SpeakerToggleListener(CallingActivity callingactivity) {
        activity = callingactivity;
    }

    public final void onClick(View view) {
        // Flipped first, with no rollback if the audio call throws.
        activity.speakerOn = !activity.speakerOn;
        activity.audioManager.setSpeakerphoneOn(activity.speakerOn);
        activity.speakerButton.setSelected(activity.speakerOn);
    }
}
