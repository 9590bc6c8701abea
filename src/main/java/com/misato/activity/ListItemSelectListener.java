/*
 * In mode 2, a tap toggles selection of a message. It flips the enabled flag, adds or removes the
 * message's status value in selectedIds, moves selectedCount up or down by one and writes the
 * delete2 string with the count in parentheses on the delete button.
 */
package com.misato.activity;

import android.view.View;
import android.widget.AdapterView;

import com.misato.R;
import com.misato.model.NotifyMessage;

final class ListItemSelectListener
  implements android.widget.AdapterView.OnItemClickListener
{

    ListItemSelectListener(SmsChatActivity smschatactivity)
    {
        activity = smschatactivity;
    }

    @Override
    public final void onItemClick(AdapterView adapterview, View view, final int position, final long id)
    {
        ((NotifyMessage)activity.messages.get(position - 1)).getType();
        ((NotifyMessage)activity.messages.get(position - 1)).getPriority();
        if(activity.mode == 2)
        {
            // List positions are one past message indexes: position 1 maps to messages index 0.
            activity.pendingMessage = (NotifyMessage)activity.messages.get(position - 1);
            if(activity.pendingMessage.getEnabled())
            {
            	activity.pendingMessage.setEnabled(Boolean.valueOf(false));
            	activity.selectedIds.remove(Integer.valueOf(activity.pendingMessage.getStatus()));
            	// selectedCount is kept in step with selectedIds by hand and is not derived from
            	// the set.
            	activity.selectedCount = -1 + activity.selectedCount;
            } else
            {
            	activity.pendingMessage.setEnabled(Boolean.valueOf(true));
            	activity.selectedIds.add(Integer.valueOf(activity.pendingMessage.getStatus()));
            	activity.selectedCount = 1 + activity.selectedCount;
            }
            activity.deleteButton.setText((new StringBuilder(String.valueOf(activity.getString(R.string.delete2)))).append("(").append(activity.selectedCount).append(")").toString());
            activity.chatAdapter.notifyDataSetChanged();
            return;
        }
    }

    final SmsChatActivity activity;
}
