/*
 * Click handler for the count view on rows with a negative display count; it passes the bind-time
 * position to selectMessage.
 */
package com.misato.activity.SmsChat;

import android.view.View;

final class PositionClickListener implements View.OnClickListener {
    private final int position;
    
    final ChatAdapter adapter;
    
    PositionClickListener(ChatAdapter chatAdapter, int position)
    {
        adapter = chatAdapter;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        adapter.activity.selectMessage(position);
    }
}
