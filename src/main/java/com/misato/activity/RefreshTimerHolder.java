/*
 * Holds the Timer that drives SmsChatActivity's wallpaper timer work, alongside the activity it
 * calls.
 */
package com.misato.activity;

import java.util.Timer;

final class RefreshTimerHolder {
    final SmsChatActivity activity;
    Timer timer;

    RefreshTimerHolder(SmsChatActivity smschatactivity) {
        activity = smschatactivity;
    }
}
