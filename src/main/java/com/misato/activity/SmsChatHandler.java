/*
 * Handler for the chat page: message 1 tells chatAdapter its data changed so the list redraws;
 * other what values do nothing here, and every message is then passed to the base handleMessage.
 */
package com.misato.activity;

import android.os.Handler;
import android.os.Message;

/**
 * 消息处理 Handler
 */
final class SmsChatHandler extends Handler {

    final SmsChatActivity activity;

    SmsChatHandler(SmsChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                activity.chatAdapter.notifyDataSetChanged();
                break;
            default:
                break;
        }
        super.handleMessage(msg);
    }
}
