package com.misato.activity;

final class SecondLabelUpdater implements Runnable {
    final SecondLabelTimerTask task;

    SecondLabelUpdater(SecondLabelTimerTask arg0) {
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
        // text, restarts at the first, independently of FirstLabelUpdater.
        if (this.task.activity.statusText.getText().equals(this.task.activity.getString(2131427454))) {
            this.task.activity.statusText.setText(2131427455);
        } else if (this.task.activity.statusText.getText().equals(this.task.activity.getString(2131427455))) {
            this.task.activity.statusText.setText(2131427456);
        } else {
            this.task.activity.statusText.setText(2131427454);
        }
    }
}
