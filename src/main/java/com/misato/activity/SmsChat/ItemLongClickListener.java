/*
 * Long-click handler for a row's calendar view; it registers the activity's list for a context
 * menu and returns false.
 */
package com.misato.activity.SmsChat;

import android.view.View;

final class ItemLongClickListener implements View.OnLongClickListener {
    final ChatAdapter adapter;
    
    ItemLongClickListener(ChatAdapter chatAdapter)
    {
        adapter = chatAdapter;
    }

    @Override
    public final boolean onLongClick(View v) {
        adapter.activity.registerForContextMenu(adapter.activity.getListView());
        return false;
    }
}
