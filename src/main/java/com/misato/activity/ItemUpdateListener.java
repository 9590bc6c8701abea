/*
 * Replaces the message at an index with a new NotifyMessage and refreshes the chat adapter. A null
 * list, or an index at or past its size, is ignored.
 */
package com.misato.activity;

import com.misato.model.NotifyMessage;
import com.misato.widget.ItemChangeListener;

final class ItemUpdateListener
  implements ItemChangeListener
{

    ItemUpdateListener(SmsChatActivity smschatactivity)
    {
        activity = smschatactivity;
    }

    @Override
    public final void replaceItem(int index, Object obj)
    {
    	if(activity.messages != null && activity.messages.size() > index)
        {
            activity.messages.remove(index);
            activity.messages.add(index, (NotifyMessage)obj);
            activity.chatAdapter.notifyDataSetChanged();
            // For a message with priority 7 and type 1, it also passes that message's status value
            // to scheduleTimeout.
            if(((NotifyMessage)obj).getPriority() == 7 && ((NotifyMessage)obj).getType() == 1)
            	SmsChatActivity.scheduleTimeout(activity, ((NotifyMessage)obj).getStatus());
        }
    }

    final SmsChatActivity activity;
}
