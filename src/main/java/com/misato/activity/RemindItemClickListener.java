/*
 * Marks the tapped row as selected in the reminder list; the adapter then redraws its rows so only
 * that row shows the selected icon.
 */
package com.misato.activity;

import android.view.View;
import android.widget.AdapterView;

final class RemindItemClickListener implements AdapterView.OnItemClickListener
{
    final RemindActivity activity;
    
    RemindItemClickListener(RemindActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView l, View v, int position, long id)
    {
        RemindListAdapter adapter = (RemindListAdapter)l.getAdapter();
        adapter.setSelectedIndex(position);
    }
}
