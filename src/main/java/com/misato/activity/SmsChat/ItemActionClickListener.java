package com.misato.activity.SmsChat;

import android.view.View;

import com.misato.model.NotifyMessage;

/**
 * Only priority 6 or 7 items reach showMessageMenu, with the item and position captured at bind
 * time. The priority is read when the click happens.
 */
final class ItemActionClickListener implements View.OnClickListener {
    private final NotifyMessage item;
    private final int position;
    
    final ChatAdapter adapter;
    
    ItemActionClickListener(ChatAdapter chatAdapter,NotifyMessage item,int position)
    {
        adapter = chatAdapter;
        this.item = item;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        int priority = item.getPriority();
        if(priority == 6
                ||priority == 7)
        {
            adapter.activity.showMessageMenu(position,item);
        }
    }
}
