/*
 * Holds the label of one country row so CountryListAdapter can rebind a recycled row without
 * looking the view up again.
 */
package com.misato.activity;

import android.widget.TextView;

// 国家代码列表适配器的ViewHolder
final class CountryViewHolder
{
    final RegisterActivity activity;
    TextView label;
    
    CountryViewHolder(RegisterActivity activity)
    {
        this.activity = activity;
        label = null;
    }
}
