/*
 * Caches the name TextView of one ContactListAdapter2 row for view reuse.
 */
package com.misato.activity;

import android.widget.TextView;

final class InviteItemViewHolder {
    TextView nameView;
    final ContactListAdapter2 adapter;

    InviteItemViewHolder(ContactListAdapter2 contactlistadapter2) {
        adapter = contactlistadapter2;
    }
}
