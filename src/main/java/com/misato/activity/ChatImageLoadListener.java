package com.misato.activity;

import android.graphics.drawable.Drawable;

import com.misato.util.ImageListener;

// Callback for chat image loading
final class ChatImageLoadListener implements ImageListener {
    final SmsChatActivity activity;

    ChatImageLoadListener(SmsChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onImageReady(Integer viewTag, Drawable drawable, String url) {
        if (url != null && activity.database != null) {
            // Cache the image URL/entry
            boolean needsCaching = false;
            int state = activity.database.getEntryState(activity.tableName,
                    viewTag.intValue());

            // Only URLs longer than 15 characters are stored, and only when the cache reports
            // state 0 for this conversation and view tag.
            if (url != null && url.length() > 15 && state == 0) {
                needsCaching = true;
            }

            if (needsCaching) {
                activity.database.put(activity.tableName, url, viewTag.intValue());
            }
        } else if (activity.database != null) {
            // A failed download is given up (LOAD1 2), so the reload below does not start it again.
            activity.database.markLoad1Sent(activity.tableName, viewTag.intValue());
        }

        // The newest pageSize + 1 rows are always shown, the list refreshed and scrolled to its last
        // row, even when url is null (the download failed).
        activity.loadMessages(activity.pageSize + 1);
        activity.chatAdapter.notifyDataSetChanged();
        activity.messageList.setSelection(activity.messageList.getAdapter().getCount() - 1);
    }
}
