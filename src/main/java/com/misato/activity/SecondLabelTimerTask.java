/*
 * Timer task that, on each tick, posts a SecondLabelUpdater to the UI thread, because views may
 * only change there.
 */
package com.misato.activity;

import java.util.TimerTask;

final class SecondLabelTimerTask extends TimerTask {
    final CallingActivity activity;

    SecondLabelTimerTask(CallingActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void run() {
        this.activity.runOnUiThread(new SecondLabelUpdater(this));
    }
}
