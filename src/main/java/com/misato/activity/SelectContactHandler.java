/*
 * Handler tied to the contact picker; handleMessage is empty, so messages sent to it are ignored,
 * while posted Runnables still run.
 */
package com.misato.activity;

import android.os.Handler;
import android.os.Message;

/**
 * 选择联系人 - 消息处理器
 */
final class SelectContactHandler extends Handler {

    final SelectContactActivity activity;

    SelectContactHandler(SelectContactActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
    }
}
