package com.misato.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.misato.database.MessageDatabase;
import com.misato.model.NotifyMessage;
import com.misato.upload.ImageUploader;
import com.misato.util.ContactApplications;
import com.misato.util.FileUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Timer;

/**
 * The first if/else chain handles newsms, autokillmsg and smsstates. The checks after it run for
 * every action that did not return early.
 */
final class SmsBroadcastReceiver2
  extends BroadcastReceiver
{

    SmsBroadcastReceiver2(SmsChatActivity smschatactivity)
    {
        activity = smschatactivity;
    }

    @Override
    public final void onReceive(Context context, Intent intent)
    {
        // Any action other than newsms tests autokillmsg and then smsstates, and then continues to
        // the independent checks below.
        if(!intent.getAction().equals("com.misato.broadcast.newsms"))
        {
            if(intent.getAction().equals("com.misato.broadcast.autokillmsg"))
            {
                String s2 = intent.getStringExtra("table_name");
                getClass().getName();
                String s1;
                if(s2 != null)
                    s1 = s2.replace("s", "").replace("+86", "");
                else
                    s1 = s2;
                if(s1 == null)
                	return;
                // A broadcast for another conversation returns here and skips everything below,
                // including the clearScrolling call.
                if(!s1.equals(activity.phoneNumber))
                	return;
                activity.messages.clear();
                activity.loadMessages(activity.pageSize + 1);
                activity.chatAdapter.notifyDataSetChanged();
                // After the reload the list scrolls to its last row.
                activity.messageList.setSelection(activity.messageList.getAdapter().getCount() - 1);
            } else
            if(intent.getAction().equals("com.misato.broadcast.smsstates"))
            {
                int i = intent.getIntExtra("msg_id", 0);
                getClass().getName();
                (new StringBuilder()).append("com.misato.broadcast.smsstates = ").append(i).toString();
                String s = intent.getStringExtra("table_name");
                // Returns when either table name is empty.
                if(TextUtils.isEmpty(activity.tableName) || TextUtils.isEmpty(s))
                    return;
                getClass().getName();
                (new StringBuilder()).append("num=").append(s).append(" tablename=").append(activity.tableName).toString();
                String s3 = s.replace("s", "").replace("+86", "");
                String s4 = activity.tableName.replace("s", "").replace("+86", "");
                if(s3.compareTo(s4) == 0)
                {
                    int j = intent.getIntExtra("send_sms_state", 0);
                    getClass().getName();
                    (new StringBuilder()).append("send_sms_state = ").append(j).toString();
                    int k = intent.getIntExtra("msg_id", 0);
                    getClass().getName();
                    (new StringBuilder("<===== get IMret, im to:")).append(s3).append("[").append(k).append("] return:").append(j).append("listsize=").append(activity.messages.size()).toString();
                    // Searches for the first message whose status equals msg_id. Only that row
                    // gets the send state and extra, and the adapter refreshes only on a match.
                    int l = 0;
                    do
                    {
                        if(l >= activity.messages.size())
                            break;
                        if(((NotifyMessage)activity.messages.get(l)).getStatus() == k)
                        {
                            ((NotifyMessage)activity.messages.get(l)).setDisplayCount(j);
                            ((NotifyMessage)activity.messages.get(l)).setInterval(activity.database.getExtra(activity.tableName, k));
                            activity.chatAdapter.notifyDataSetChanged();
                            break;
                        }
                        l++;
                    } while(true);
                }
            }
        } else
        {
            String s5 = intent.getStringExtra("msg_type");
            String s6 = intent.getStringExtra("URL");
            String s7 = intent.getStringExtra("USER_ID");
            activity.senderNumber = s7;
            // A missing USER_ID ends handling here.
            if(activity.senderNumber == null)
                return;
            activity.senderNumber = activity.senderNumber.replace("+86", "").replace("s", "");
            // A new message for another contact only updates the unread label, and the later
            // checks are skipped.
            if(!activity.senderNumber.equals(activity.phoneNumber))
            {
                getClass().getName();
                activity.updateUnreadLabel();
                return;
            }
            // Types "3" and "2" build the same file path and report the newest row id. Every other
            // type reloads the list instead.
            if(s5.equals("3"))
            {
                if(!activity.senderNumber.equals(activity.phoneNumber))
                    return;
                int i1 = activity.database.getLastId(activity.tableName);
                getClass().getName();
                (new StringBuilder("UI\u63a5\u6536\u5230\u81ea\u6740\u7684\u56fe\u7247\u77ed\u4fe1\u606f:")).append(i1).toString();
                SimpleDateFormat simpledateformat1 = new SimpleDateFormat("yyyyMMddHHmmssSSS");
                // The name is 17 digits from the pattern (HH is the 24-hour hour) followed by
                // ".jpg".
                String s15 = (new StringBuilder(String.valueOf(simpledateformat1.format(new Date())))).append(".jpg").toString();
                // The path is FileUtils.getRootDir(), then the phone number, a separator and the file name.
                String s16 = (new StringBuilder(String.valueOf(FileUtils.getRootDir()))).append(activity.phoneNumber).append(File.separator).append(s15).toString();
                activity.reportMessage(s6, i1, s16);
            } else
            if(s5.equals("2"))
            {
                if(!activity.senderNumber.equals(activity.phoneNumber))
                    return;
                int j1 = activity.database.getLastId(activity.tableName);
                getClass().getName();
                (new StringBuilder("UI\u63a5\u6536\u5230\u6b63\u5e38\u7684\u56fe\u7247\u77ed\u4fe1\u606f:")).append(j1).toString();
                SimpleDateFormat simpledateformat = new SimpleDateFormat("yyyyMMddHHmmssSSS");
                String s13 = (new StringBuilder(String.valueOf(simpledateformat.format(new Date())))).append(".jpg").toString();
                String s14 = (new StringBuilder(String.valueOf(FileUtils.getRootDir()))).append(activity.phoneNumber).append(File.separator).append(s13).toString();
                activity.reportMessage(s6, j1, s14);
            } else
            {
                getClass().getName();
                (new StringBuilder("ui recv new msg = ")).append(s7).append("   ").append(activity.phoneNumber).toString();
                activity.loadMessages(activity.pageSize + 1);
                activity.totalCount = activity.countMessages();
                activity.chatAdapter.notifyDataSetChanged();
                // The refresh limit is a tenth of the total, rounded down: 57 messages give 5.
                MyListView.setMaxRefreshCount(activity.totalCount / 10);
            }
        }
        // Reached by every action that did not return early above.
        SmsChatActivity.clearScrolling(activity, false);
        if(intent.getAction().equals("broadcast.KillImageFlag"))
        {
            // The mark is applied after 10 seconds on a daemon Timer, so KillImageTimerTask runs
            // off the UI thread.
            int k1 = Integer.parseInt(intent.getStringExtra("INDEX"));
            (new Timer(true)).schedule(new KillImageTimerTask(this, k1), 10000L);
        }
        if(intent.getAction().equals("broadcast.imageView"))
        {
            int l1 = Integer.parseInt(intent.getStringExtra("INDEX"));
            getClass().getName();
            (new StringBuilder("\u63a5\u6536\u56fe\u7247\u4e0b\u8f7d\u6210\u529f\u5e7f\u64ad1")).append(l1).toString();
            MessageDatabase messagedatabase = new MessageDatabase(activity);
            String s11 = intent.getStringExtra("PATH");
            // The downloaded path is stored for row INDEX before reloading, so the reload includes
            // it.
            messagedatabase.updatePath2(activity.tableName, s11, l1);
            activity.loadMessages(activity.pageSize + 1);
            activity.chatAdapter.notifyDataSetChanged();
        }
        if(intent.getAction().equals("broadcast.view_browse_image"))
        {
        	String showImageFile = intent.getStringExtra("SHOW_IMAGE_FILE");
            String sendFile = intent.getStringExtra("SEND_FILE");
            String showIconFile = intent.getStringExtra("SHOW_ICON_FILE");
            // Mode 3 is used only when the application exists and is in secret (VIP) mode; otherwise mode 2.
            if(activity.getApplication() != null && ((ContactApplications)activity.getApplicationContext()).isVip())
            	activity.sendMessage(sendFile, activity.contactNumber, 3, showIconFile, showImageFile, 0, false);
            else
            	activity.sendMessage(sendFile, activity.contactNumber, 2, showIconFile, showImageFile, 0, false);
            // The row id is read after sendMessage has run, so a row written by that call is the
            // one passed to the uploader.
            new ImageUploader(sendFile, "", activity, activity.database.getLastId(activity.tableName), false, activity.userName);
        }
        // Same send-then-upload flow as broadcast.view_browse_image.
        if(intent.getAction().equals("broadcast.takephoto"))
        {
            String s8 = intent.getStringExtra("SHOW_IMAGE_FILE");
            String sendFile = intent.getStringExtra("SEND_FILE");
            String showIconFile = intent.getStringExtra("SHOW_ICON_FILE");
            if(activity.getApplication() != null && ((ContactApplications)activity.getApplicationContext()).isVip())
            	activity.sendMessage(sendFile, activity.contactNumber, 3, showIconFile, s8, 0, false);
            else
            	activity.sendMessage(sendFile, activity.contactNumber, 2, showIconFile, s8, 0, false);
            new ImageUploader(sendFile, "", activity, activity.database.getLastId(activity.tableName), false, activity.userName);
        }
        if(intent.getAction().equals("broadcast.imageUploadOK"))
        {
            int i2 = Integer.parseInt(intent.getStringExtra("INDEX"));
            String s9 = intent.getStringExtra("URL");
            String s10 = intent.getStringExtra("RESEND");
            getClass().getName();
            (new StringBuilder("\u63a5\u6536\u6587\u4ef6\u4e0a\u4f20\u6210\u529f\u7684\u5e7f\u64ad")).append(s9).append(" ").append(i2).append("resend=").append(s10).toString();
            getClass().getName();
            (new StringBuilder("\u63a5\u6536\u6587\u4ef6\u4e0a\u4f20\u6210\u529f\u7684\u5e7f\u64ad1")).append(activity.pickedImagePath).toString();
            activity.resendIndex = i2;
            // With a URL, the image is sent and load1 is reset; the last send flag is true only
            // when RESEND is "true". Without a URL, load1 is marked sent and the result is minus
            // the contact count, so 3 contacts give -3.
            if(s9 != null)
            {
                if(s10.equals("true"))
                {
                    if(activity.getApplication() != null && ((ContactApplications)activity.getApplicationContext()).isVip())
                    	activity.sendMessage(s9, activity.contactNumber, 3, null, activity.pickedImagePath, 3, true);
                    else
                    	activity.sendMessage(s9, activity.contactNumber, 2, null, activity.pickedImagePath, 3, true);
                } else
                if(activity.getApplication() != null && ((ContactApplications)activity.getApplicationContext()).isVip())
                	activity.sendMessage(s9, activity.contactNumber, 3, null, activity.pickedImagePath, 3, false);
                else
                	activity.sendMessage(s9, activity.contactNumber, 2, null, activity.pickedImagePath, 3, false);
                activity.database.resetLoad1(activity.tableName, i2);
            } else
            {
                activity.database.markLoad1Sent(activity.tableName, i2);
                activity.database.updateSendResult(activity.tableName, i2, 0 - activity.contactEntries.size(), null);
            }
            // The reload and refresh run after either branch.
            activity.loadMessages(activity.pageSize + 1);
            activity.chatAdapter.notifyDataSetChanged();
            SmsChatActivity.clearPickedImagePath(activity, null);
        }
    }
    
    final SmsChatActivity activity;
}
