/*
 * Timer job that hands each tick to the UI thread as an UnreadCheckRunnable, because the check
 * touches views and activity state.
 */
package com.misato.activity;

import java.util.TimerTask;

// 定时在界面线程检查未读数
final class UnreadCheckTask extends TimerTask
{
    final PushDialogActivity activity;
    
    UnreadCheckTask(PushDialogActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void run()
    {
        activity.runOnUiThread(new UnreadCheckRunnable(this));
    }
}
