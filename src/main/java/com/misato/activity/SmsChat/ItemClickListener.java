package com.misato.activity.SmsChat;

import android.view.View;

/**
 * The repeat value is stored as type. Items with repeat 2 ignore clicks; others report their bound
 * position.
 */
final class ItemClickListener implements View.OnClickListener {
    final ChatAdapter adapter;
    
    private final int type;
    private final int position;
    
    ItemClickListener(ChatAdapter chatAdapter, int  repeat,int position)
    {
        adapter = chatAdapter;
        type = repeat;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        if(type != 2)
            adapter.activity.openMessage(position);
    }
}
