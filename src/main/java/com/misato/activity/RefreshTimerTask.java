/*
 * Fires on the Timer's thread and hops to the UI thread before calling scheduleWallpaperTimer
 * through RefreshRunnable.
 */
package com.misato.activity;

import java.util.TimerTask;

final class RefreshTimerTask extends TimerTask {
    final RefreshTimerHolder holder;

    RefreshTimerTask(RefreshTimerHolder refreshtimerholder) {
        holder = refreshtimerholder;
    }

    public final void run() {
        holder.activity.runOnUiThread(new RefreshRunnable(this));
    }
}
