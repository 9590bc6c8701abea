/*
 * Shows a single-choice list of reminder options. The row at selectedIndex gets the selected icon
 * and every other row the unselected one. Rows are recycled through a RemindViewHolder kept as
 * each view's tag. Changing the selection calls notifyDataSetChanged, so the visible rows bind
 * again.
 */
package com.misato.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.misato.R;

// 提醒设置列表的适配器
final class RemindListAdapter extends BaseAdapter
{
    final RemindActivity activity;
    String[] items = null;
    /**
     * Index into items; a value outside the array, such as -1, leaves every row unselected.
     */
    int selectedIndex = 0;
    
    public int getSelectedIndex()
    {
        return selectedIndex;
    }

    public void setSelectedIndex(int selectedIndex)
    {
        this.selectedIndex = selectedIndex;
        this.notifyDataSetChanged();
    }

    public RemindListAdapter(RemindActivity activity, String[] items, int selectedIndex)
    {
        this.activity = activity;
        this.items = items;
        this.selectedIndex = selectedIndex;
    }

    @Override
    public int getCount()
    {
        // A null array gives an empty list rather than an error.
        return null == items ? 0 : items.length;
    }

    @Override
    public Object getItem(int position)
    {
        // The item is the position, not the label text.
        return position;
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        RemindViewHolder holder = null;
        if (null == convertView)
        {
            holder = new RemindViewHolder(this);
            convertView = LayoutInflater.from(activity).inflate(
                R.layout.list_remind_item, null);
            holder.label = (TextView)convertView
                .findViewById(R.id.list_remind_item_label);
            holder.icon = (ImageView)convertView
                .findViewById(R.id.list_remind_item_icon);
            convertView.setTag(holder);
        }
        else
        {
            holder = (RemindViewHolder)convertView.getTag();
        }
        holder.label.setText(items[position]);
        holder.icon.setBackgroundDrawable(null);
        if (position == selectedIndex)
        {
            holder.icon.setBackgroundResource(R.drawable.item_selected_icon);
        }
        else
        {
            holder.icon.setBackgroundResource(R.drawable.item_unselected_icon);
        }
        return convertView;
    }
}
