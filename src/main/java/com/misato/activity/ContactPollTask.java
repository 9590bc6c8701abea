/*
 * TimerTask for the contact page's pollTimer; each run passes the check to ContactPollRunnable on
 * the UI thread, because that check touches views.
 */
package com.misato.activity;

import java.util.TimerTask;

/**
 * 联系人页 - 定时器轮询任务
 */
final class ContactPollTask extends TimerTask {

    final SelectContactActivity activity;

    ContactPollTask(SelectContactActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.runOnUiThread(new ContactPollRunnable(this));
    }
}
