/*
 * Reacts to two app broadcasts for PushDialogActivity. A new-SMS broadcast reloads the activity's
 * messages and builds a DownloadTask from the newest row of the sender's table. When isNewMessage
 * reports that task as new, it moves currentIndex and redraws the view. The unread view is
 * refreshed after every new-SMS broadcast. A send-state broadcast only shows a success or failure
 * toast.
 */
package com.misato.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.widget.Toast;

import com.misato.R;
import com.misato.model.DownloadTask;
import com.misato.database.MessageDatabase;

final class SmsBroadcastReceiver extends BroadcastReceiver
{
    final PushDialogActivity activity;
    
    SmsBroadcastReceiver(PushDialogActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent)
    {
        if (intent.getAction().equals(
                "com.misato.broadcast.newsms"))
        {
            // The database is created here when the activity has none yet.
            if (activity.database == null)
            {
                activity.database = new MessageDatabase(context);
            }
            activity.refreshMessages();
            String num = intent.getStringExtra("table_name");
            String contactsName = intent.getStringExtra("contants_name");
            // These extras use the same keys that OpenChatClickListener writes.
            boolean isGroup = intent.getBooleanExtra("isjyhwaiter", false);

            if (num != null)
            {
                Cursor cursor = null;
                try
                {
                    cursor = activity.database.queryAllMessages(num);
                    if (cursor != null && cursor.moveToLast())
                    {
                        DownloadTask dt = new DownloadTask();
                        if (contactsName != null)
                        {
                            dt.setTitle(contactsName);
                        }
                        else
                        {
                            // Without a contact name, the title falls back to the number with
                            // "+86" and every "s" removed.
                            dt.setTitle(num.replace("+86", "")
                                .replace("s", ""));
                        }
                        // Example: a table name "s+8612345678901" becomes "12345678901" for both
                        // the title and the url.
                        dt.setUrl(num.replace("s", "").replace("+86", ""));

                        // Columns 0 to 3 of the last row fill size, progress, version and file
                        // path.
                        dt.setSize(cursor.getInt(0));
                        dt.setProgress(cursor.getInt(1));
                        dt.setVersion(cursor.getString(2));
                        dt.setFilePath(cursor.getString(3));
                        dt.setFinished(isGroup);

                        boolean isNew = activity.isNewMessage(dt);
                        if (isNew) // 不存在，则新增，当前项加1
                        {
                            // While the input has focus the index moves up by one; otherwise it
                            // resets to 0, the first page. Example: typing on page 2 when a new
                            // message arrives leaves currentIndex at 3.
                            if (activity.messageInput.isFocused())
                            {
                                activity.currentIndex++;
                            }
                            else
                            {
                                activity.currentIndex = 0;
                            }
                            activity.updateView();
                        }
                    }
                }
                catch (Exception e)
                {
                    // Errors are only logged, and refreshUnreadView below still runs.
                    e.printStackTrace();
                }
                finally
                {
                    if (cursor != null)
                    {
                        cursor.close();
                    }
                }

            }
            activity.refreshUnreadView();
        }
        else if (intent.getAction().equals(
                "com.misato.broadcast.smsstates"))
        {
            // A missing extra defaults to 0 and is reported as success; every nonzero state shows
            // the failure toast.
            int state = intent.getIntExtra("send_sms_state", 0);
            switch (state)
            {
                case 0:
                    Toast.makeText(activity,
                            activity.getString(R.string.send_success),
                            Toast.LENGTH_LONG).show();
                    break;
                default:
                    Toast.makeText(activity,
                            activity.getString(R.string.send_failed),
                            Toast.LENGTH_LONG).show();
                    break;
            }
        }
    }
}
