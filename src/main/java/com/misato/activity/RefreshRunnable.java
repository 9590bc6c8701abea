package com.misato.activity;

final class RefreshRunnable implements Runnable {
    final RefreshTimerTask task;

    RefreshRunnable(RefreshTimerTask refreshtimertask) {
        task = refreshtimertask;
    }

    /**
     * Runs on the UI thread, so scheduleWallpaperTimer may touch views.
     */
    public final void run() {
        task.holder.activity.scheduleWallpaperTimer();
    }
}
