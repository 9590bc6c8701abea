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
        if (url != null && activity.imageCache != null) {
            // Cache the image URL/entry
            boolean needsCaching = false;
            int state = activity.imageCache.getEntryState(activity.conversationId,
                    viewTag.intValue());

            // Only URLs longer than 15 characters are stored, and only when the cache reports
            // state 0 for this conversation and view tag.
            if (url != null && url.length() > 15 && state == 0) {
                needsCaching = true;
            }

            if (needsCaching) {
                activity.imageCache.put(activity.conversationId, url, viewTag.intValue());
            }
        }

        // The page after pageOffset is always shown, the list refreshed and scrolled to its last
        // row, even when url is null.
        activity.showPage(activity.pageOffset + 1);
        activity.chatAdapter.notifyDataSetChanged();
        activity.messageList.setSelection(activity.messageList.getAdapter().getCount() - 1);
    }
}
