/*
 * Deletes the message at the activity's current index once the user confirms, then brings the
 * shared state back in line. It drops the sender's table when that table is left empty, lowers the
 * stored unread count by one and broadcasts the change. Last, it removes the item from the list
 * and steps the pager back one page.
 */
package com.misato.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;

import com.misato.model.DownloadTask;

// 处理该页信息删除确认事件
final class DeleteConfirmListener implements DialogInterface.OnClickListener
{
    final DeleteConfirmDialogClickListener owner;
    
    DeleteConfirmListener(DeleteConfirmDialogClickListener owner)
    {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        // An index outside messages, for instance -1 or one equal to size, turns the whole
        // confirmation into a no-op.
        if (owner.activity.currentIndex >= 0
            && owner.activity.currentIndex < owner.activity.messages
                .size())
        {
            DownloadTask dt = (DownloadTask)owner.activity.messages
                .get(owner.activity.currentIndex);
            owner.activity.database.deleteMessage(dt.getUrl(),
                dt.getSize());
            // 如果没任何表有该用户资料，则删除该表
            Cursor cursor = null;
            try
            {
                cursor = owner.activity.database
                    .queryAllMessages(dt.getUrl());
                // Query failures are only logged, so the message stays deleted even when the
                // empty-table check cannot run.
                if (cursor.getCount() == 0)
                {
                    owner.activity.database.dropTable(dt.getUrl());
                }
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

            // 更新最新未读消息
            int size = 0;
            Cursor cUnread = null;
            try
            {
                cUnread = owner.activity.database.queryUnread();
                // The count is read from column 1 of the last row that queryUnread returns;
                // UnreadCheckRunnable reads it the same way.
                cUnread.moveToLast();
                size = cUnread.getInt(1) - 1;
                // The decrement is clamped, so a stored count of 0 stays 0 instead of becoming -1.
                if (size < 0)
                {
                    size = 0;
                }
                owner.activity.database.insertUnread(size);
            }
            catch (Exception e1)
            {
                e1.printStackTrace();
            }
            finally
            {
                if (cUnread != null)
                {
                    cUnread.close();
                }
            }
            // 发送当前未读短信数量变化的广播
            Intent i = new Intent();
            i.setAction("com.misato.broadcast.unreadsmschanged");
            // The extra is the constant 1, not the new count.
            i.putExtra("unread_count", 1);
            owner.activity.sendBroadcast(i);

            // The item is removed only after the database work, so that work could still read it
            // at currentIndex.
            owner.activity.messages
                .remove(owner.activity.currentIndex);
            if (owner.activity.messages.size() <= 0)
            {
                // With no messages left there is nothing to page through, so the activity closes.
                owner.activity.finish();
            }
            else
            {
                // Example: deleting index 2 of 4 leaves 3 items and shows index 1; deleting index
                // 0 stays at index 0.
                owner.activity.currentIndex--;
                if (owner.activity.currentIndex < 0)
                {
                    owner.activity.currentIndex = 0;
                }
                owner.activity.updateView();
            }
        }
    }
}
