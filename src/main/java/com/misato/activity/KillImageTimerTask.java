/*
 * On a Timer thread, marks row index as sent in the conversation table, reloads the messages and
 * posts what = 1 to the activity handler. If the activity has no table name, the intent's
 * table_name extra is stored and used instead, and the task stops if that is empty too.
 */
package com.misato.activity;

import android.os.Message;
import android.text.TextUtils;

import com.misato.database.MessageDatabase;

import java.util.TimerTask;

final class KillImageTimerTask extends TimerTask
{
	final SmsBroadcastReceiver2 receiver;
	private final int index;
	KillImageTimerTask(SmsBroadcastReceiver2 smsbroadcastreceiver, int index)
    {
    	receiver = smsbroadcastreceiver;
        this.index = index;
    }
    @Override
    public final void run()
    {
        MessageDatabase messagedatabase = new MessageDatabase(receiver.activity);
        if(TextUtils.isEmpty(receiver.activity.tableName))
        {
        	String tableName = receiver.activity.getIntent().getStringExtra("table_name");
        	receiver.activity.tableName = tableName;
            if(TextUtils.isEmpty(tableName))
                return;
        }
        messagedatabase.markLoad2Sent(receiver.activity.tableName, index);

        if(receiver.activity.messages != null)
        {
        	receiver.activity.loadMessages(receiver.activity.pageSize + 1);
            // The message carries only what = 1. It is sent through the activity's handler because
            // this code runs on the timer thread.
            Message message = new Message();
            message.what = 1;
            receiver.activity.handler.sendMessage(message);
        }
    }
}
