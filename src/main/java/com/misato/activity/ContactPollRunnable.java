/*
 * Runs on the UI thread for each tick of the activity's pollTimer and checks LoadInterface for the
 * reply to an isMisatoUser request. A reply of protocol type 0x25 stops the timer and the waiting
 * indicator, then either adds the search box number to newNumbers or shows a toast; without such a
 * reply it adds 500 per tick and gives up past 30000.
 */
package com.misato.activity;

import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import com.misato.R;

import privateInterface.LoadInterface;

/**
 * 联系人页 - 轮询UI刷新逻辑
 */
final class ContactPollRunnable implements Runnable {

    final ContactPollTask task;

    ContactPollRunnable(ContactPollTask task) {
        this.task = task;
    }

    @Override
    public final void run() {
        if (LoadInterface.getInstance().protocaltype != null
                && Integer.parseInt(LoadInterface.getInstance().protocaltype) == 0x25) {
            task.activity.stopWaiting();
            task.activity.pollTimer.cancel();
            // pollTimer is cancelled and set to null before the result is handled, so no later
            // tick runs this branch again.
            task.activity.pollTimer = null;
            if (LoadInterface.getInstance().result != null
                    && Integer.parseInt(LoadInterface.getInstance().result) == 1) {
                Toast toast = Toast.makeText(task.activity,
                        task.activity.getString(R.string.issflower), Toast.LENGTH_LONG);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
                // The number added is whatever the search box holds now, read before the box is
                // cleared.
                task.activity.newNumbers.add(task.activity.searchInput
                        .getText().toString());
                task.activity.searchInput.setText("");
                // The bottom bar shows once a number is added.
                task.activity.bottomBar.setVisibility(View.VISIBLE);
                task.activity.selectedAdapter.notifyDataSetChanged();
                task.activity.refreshTitle();
            } else {
                Toast toast = Toast.makeText(task.activity,
                        task.activity.getString(R.string.noflower), Toast.LENGTH_LONG);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            }
        } else {
            // Counting from 0, after 60 ticks pollElapsed is 30000, which does not exceed the
            // limit; the 61st tick makes it 30500 and ends the poll.
            task.activity.pollElapsed += 500;
            if (task.activity.pollElapsed > 30000) {
                task.activity.pollTimer.cancel();
                task.activity.pollTimer = null;
                Toast toast = Toast.makeText(task.activity,
                        task.activity.getString(R.string.timeoutremmber), Toast.LENGTH_LONG);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
                task.activity.stopWaiting();
            }
        }
    }
}
