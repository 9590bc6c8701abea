/*
 * Cycles the activity's status label through three ringing strings, one step per run, by comparing
 * its current text with each string resource.
 */
package com.misato.activity;

import com.misato.R;

final class SecondLabelUpdater implements Runnable {
    final SecondLabelTimerTask task;

    SecondLabelUpdater(SecondLabelTimerTask task) {
        super();
        this.task = task;
    }

    @Override
    public final void run() {
        // A null label makes the tick a no-op.
        if (this.task.activity.statusText == null) {
            return;
        }

        if (this.task.activity.statusText.getText().equals(this.task.activity.getString(R.string.ringing_1))) {
            this.task.activity.statusText.setText(R.string.ringing_2);
        } else if (this.task.activity.statusText.getText().equals(this.task.activity.getString(R.string.ringing_2))) {
            this.task.activity.statusText.setText(R.string.ringing_3);
        } else {
            this.task.activity.statusText.setText(R.string.ringing_1);
        }
    }
}
