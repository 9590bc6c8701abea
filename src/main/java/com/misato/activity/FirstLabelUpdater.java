package com.misato.activity;

final class FirstLabelUpdater implements Runnable {
    final FirstLabelTimerTask task;

    FirstLabelUpdater(FirstLabelTimerTask arg0) {
        super();
        this.task = arg0;
    }

    @Override
    public final void run() {
        // The activity may have dropped the view before this posted update runs; then nothing
        // changes.
        if (this.task.activity.statusText == null) {
            return;
        }

        // Cycles through three string resources in order; any other text, including the starting
        // text, restarts at the first.
        if (this.task.activity.statusText.getText().equals(this.task.activity.getString(2131427451))) {
            this.task.activity.statusText.setText(2131427452);
        } else if (this.task.activity.statusText.getText().equals(this.task.activity.getString(2131427452))) {
            this.task.activity.statusText.setText(2131427453);
        } else {
            this.task.activity.statusText.setText(2131427451);
        }
    }
}
