package com.misato.activity;

final class RefreshRunnable implements Runnable {
    final RefreshTimerTask task;

    RefreshRunnable(RefreshTimerTask refreshtimertask) {
        task = refreshtimertask;
    }

    /**
     * Runs on the UI thread, so refreshTick may touch views.
     */
    public final void run() {
        task.holder.activity.refreshTick();
    }
}
