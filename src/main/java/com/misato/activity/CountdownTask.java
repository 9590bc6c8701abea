/*
 * Timer task that, on each tick, posts a new CountdownUpdater to the activity's UI thread. The
 * counters live on this task, so they outlast each per-tick updater.
 */
package com.misato.activity;

import java.util.TimerTask;

final class CountdownTask extends TimerTask {
    final CallingActivity activity;
    final int totalSeconds = 30;
    int elapsedSeconds = 0;
    int tickCount = 0;
    int flashCount = 0;

    CountdownTask(CallingActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void run() {
        this.activity.runOnUiThread(new CountdownUpdater(this));
    }
}
