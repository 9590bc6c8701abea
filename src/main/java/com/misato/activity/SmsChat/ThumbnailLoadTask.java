/*
 * Runs on the adapter's thumbnail thread to build an item's icon. Type 0 items load through
 * BitmapLoader.loadDrawable, and type 1 items decode a thumbnail and round its corners. A result
 * is stored as the item's icon cache, and a ThumbnailNotifyTask is posted to the row's content
 * view so the adapter refreshes. The rebind in bindImage then finds the cached icon.
 */
package com.misato.activity.SmsChat;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.misato.model.NotifyMessage;

final class ThumbnailLoadTask implements Runnable {
    private final NotifyMessage item;
    private final ViewHolder holder;
    final ChatAdapter adapter;

    ThumbnailLoadTask(ChatAdapter chatAdapter ,NotifyMessage item, ViewHolder holder) {
        this.adapter = chatAdapter;
        this.item = item;
        this.holder = holder;
    }
    
    @Override
    public final void run() {
        BitmapDrawable thumbnail = null;
        try
        {
            if(item.getType() == 0)
            {
                thumbnail =
                    (BitmapDrawable) 
                    BitmapLoader.loadDrawable(adapter.activity, item.getSourceName(), 0);
            }
        }
        catch(OutOfMemoryError err)
        {
            // An OutOfMemoryError here is only logged, and a collection is requested. The item is
            // then left without an icon and no refresh is posted, so a later bind schedules
            // another load.
            err.printStackTrace();
            System.gc();
        }
        if(thumbnail==null)
        {
            if(item.getType() == 1)
            {
                Bitmap bitmap;
                try
                {
                    bitmap = BitmapLoader.decodeThumbnail(adapter.activity,item.getSourceName());
                    if (bitmap != null) {
                        bitmap = BitmapLoader.toRoundedCorners(bitmap);
                        thumbnail = new BitmapDrawable(bitmap);
                    }
                }
                catch(OutOfMemoryError err)
                {
                    err.printStackTrace();
                    System.gc();
                }
            }
        }
        if (thumbnail != null) 
        {
            item.setIconCache(thumbnail);
            holder.contentView.post(new ThumbnailNotifyTask(this));
        }
    }
}
