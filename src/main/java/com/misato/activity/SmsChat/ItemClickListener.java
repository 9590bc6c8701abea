/*
 * Click handler attached to a row's content view, carrying the repeat value and list position
 * captured when getView bound that row.
 */
package com.misato.activity.SmsChat;

import android.view.View;

/**
 * Items with repeat 2 ignore clicks; others report their bound
 * position.
 */
final class ItemClickListener implements View.OnClickListener {
    final ChatAdapter adapter;
    
    private final int repeat;
    private final int position;
    
    ItemClickListener(ChatAdapter chatAdapter, int  repeat,int position)
    {
        adapter = chatAdapter;
        this.repeat = repeat;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        if(repeat != 2)
            adapter.activity.openMessage(position);
    }
}
