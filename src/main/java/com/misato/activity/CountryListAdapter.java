/*
 * Feeds the activity's countries array to a list, one row per entry, and reuses row views through
 * a CountryViewHolder stored as each view's tag. Both branches of getView write the holder into
 * the activity's viewHolder field, so that field ends up holding the holder of the row bound last.
 */
package com.misato.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.misato.R;

// 国家代码的列表适配器
final class CountryListAdapter extends BaseAdapter
{
    final RegisterActivity activity;
    
    CountryListAdapter(RegisterActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public int getCount()
    {
        return activity.countries.length;
    }

    @Override
    public Object getItem(int position)
    {
        // The item is the position itself, not the country string.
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
        if (null == convertView)
        {
            activity.viewHolder = new CountryViewHolder(activity);
            convertView = LayoutInflater.from(activity).inflate(
                R.layout.list_country_title, null);
            activity.viewHolder.label = (TextView)convertView
                .findViewById(R.id.list_country_title);
            convertView.setTag(activity.viewHolder);
        }
        else
        {
            activity.viewHolder = (CountryViewHolder)convertView
                .getTag();
        }
        // A recycled view whose tag carries no holder, or a holder without a label, makes getView
        // return null instead of a row.
        if (activity.viewHolder != null && activity.viewHolder.label != null)
        {
            activity.viewHolder.label.setText(activity.countries[position]);
        }
        else
        {
            convertView = null;
        }
        return convertView;
    }
}
