package com.misato.activity;

import android.view.View;

// Mute toggle click listener
final class MuteToggleListener implements View.OnClickListener {

    final CallingActivity activity;

    MuteToggleListener(CallingActivity callingactivity) {
        activity = callingactivity;
    }

    public final void onClick(View view) {
        try {
            // Gain 0 mutes and 1.0 restores; muted (and the button) changes only once setGain did.
            activity.sipService.setGain(0, !activity.muted ? 0f : 1.0f);
            activity.muted = !activity.muted;
        } catch (Exception e) {
            e.printStackTrace();
        }
        activity.muteButton.setSelected(activity.muted);
    }
}
