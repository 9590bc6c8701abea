/*
 * Clears the content of row index in the conversation table, reloads the messages with pageSize +
 * 1 and posts what = 1 to the activity handler. If the activity has no table name, the intent's
 * table_name extra is used instead, and the run stops when that is empty too.
 */
package com.misato.activity;

import android.os.Message;
import android.text.TextUtils;

import com.misato.database.MessageDatabase;

final class TableInitRunnable implements Runnable
{
	final SmsChatActivity activity;
	private final int index;
    TableInitRunnable(SmsChatActivity smschatactivity, int index)
    {
        activity = smschatactivity;
        this.index = index;
    }

    @Override
    public final void run()
    {
    	MessageDatabase messagedatabase = new MessageDatabase(activity);
        if(TextUtils.isEmpty(activity.tableName))
        {
        	// The fallback name is stored on the activity, so later calls reuse it without reading
        	// the intent again.
        	activity.tableName = activity.getIntent().getStringExtra("table_name");
            if(TextUtils.isEmpty(activity.tableName))
                return;
        }
        messagedatabase.clearContent(activity.tableName, index);
        activity.loadMessages(activity.pageSize + 1);
        Message message = new Message();
        message.what = 1;
        activity.handler.sendMessage(message);
    }
}
