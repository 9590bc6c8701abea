package com.misato.activity;

import android.content.DialogInterface;

import com.misato.util.FileUtils;

final class ClearAllDialogListener implements DialogInterface.OnClickListener
{
	final SmsChatActivity activity;
    ClearAllDialogListener(SmsChatActivity smschatactivity)
    {
        activity = smschatactivity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
    	// These are the same steps as clearing history, plus FileUtils.deleteContactDir on the phone number and a
    	// final activity call after the adapter refresh.
    	activity.updateUnreadBroadcast();
    	activity.database.clearTable(activity.tableName);
    	activity.messages.clear();
    	FileUtils.deleteContactDir(activity.phoneNumber);
    	activity.chatAdapter.notifyDataSetChanged();
    	SmsChatActivity.clearClockAlarms(activity);
    }
}
