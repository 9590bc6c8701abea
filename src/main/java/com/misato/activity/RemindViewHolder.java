/*
 * Holds the label and icon of one reminder row so RemindListAdapter can rebind a recycled row
 * without finding its views again.
 */
package com.misato.activity;

import android.widget.ImageView;
import android.widget.TextView;

// 列表适配器的ViewHolder
final class RemindViewHolder
{
    final RemindListAdapter adapter;
    TextView label;
    ImageView icon;
    
    RemindViewHolder(RemindListAdapter adapter)
    {
        label = null;
        icon = null;
        this.adapter = adapter;
    }
}
