/*
 * Compares the stored unread count with the number of messages the activity holds. When the two
 * differ, it reloads the messages, then closes the activity if none remain or refreshes the pager
 * if some do. UnreadCheckTask posts it to the UI thread.
 */
package com.misato.activity;

import android.database.Cursor;

import com.misato.database.MessageDatabase;

final class UnreadCheckRunnable implements Runnable
{
    final UnreadCheckTask task;
    
    UnreadCheckRunnable(UnreadCheckTask task)
    {
        this.task =  task;
    }

    @Override
    public void run()
    {
        if (task.activity.database == null)
        {
            task.activity.database = new MessageDatabase(task.activity);
        }
        int unread = 0;
        Cursor cursor = null;
        try
        {
            cursor = task.activity.database.queryUnread();
            cursor.moveToLast();
            // If the query fails, unread stays 0, so any held message counts as a mismatch and
            // triggers a reload.
            unread = cursor.getInt(1);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        finally
        {
            if (cursor != null)
            {
                cursor.close();
            }
        }
        if (task.activity.messages.size() != unread)
        {
            task.activity.reloadMessages();
            if (task.activity.messages.size() <= 0)
            {
                task.activity.finish();
            }
            else
            {
                task.activity.pagerAdapter.notifyDataSetChanged();
            }
        }
    }
}
