/*
 * Empties the current conversation when the dialog is confirmed, after first calling
 * updateUnreadBroadcast.
 */
package com.misato.activity;

import android.content.DialogInterface;

final class ClearHistoryDialogListener
  implements android.content.DialogInterface.OnClickListener
{

    ClearHistoryDialogListener(SmsChatActivity smschatactivity)
    {
        activity = smschatactivity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        activity.updateUnreadBroadcast();
        activity.database.clearTable(activity.tableName);
        // Both the database table and the in-memory list are cleared, so the adapter refreshed
        // next shows an empty chat.
        activity.messages.clear();
        activity.chatAdapter.notifyDataSetChanged();
    }

    final SmsChatActivity activity;
}
