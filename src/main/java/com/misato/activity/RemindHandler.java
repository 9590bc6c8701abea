/*
 * Message handler bound to RemindActivity; handleMessage reads the message code but acts on no
 * value.
 */
package com.misato.activity;

import android.os.Handler;
import android.os.Message;

final class RemindHandler extends Handler
{
    final RemindActivity activity;
    
    RemindHandler(RemindActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message data)
    {
        int what = data.what;
    }
}
