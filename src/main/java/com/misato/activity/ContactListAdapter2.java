/*
 * Rows are built with InviteItemViewHolder reuse, and each getView call attaches a fresh
 * InviteContactClickListener bound to that row's ContactEntry.
 */
package com.misato.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.misato.R;

/**
 * Lists activity.contactEntries in the invite dialog; each row opens an invite for its contact.
 */
final class ContactListAdapter2 extends BaseAdapter {
    final SmsChatActivity activity;

    ContactListAdapter2(SmsChatActivity smschatactivity) {
        activity = smschatactivity;
    }

    public final int getCount() {
        return activity.contactEntries.size();
    }

    public final Object getItem(int position) {
        // Item and id are just the position; the entry itself is read from contactEntries in
        // getView.
        return Integer.valueOf(position);
    }

    public final long getItemId(int position) {
        return position;
    }

    public final View getView(int pos, View view, ViewGroup parent) {
        getClass().getName();
        InviteItemViewHolder holder;
        // Only a new row is inflated; a recycled row keeps its holder in the tag.
        if (view == null) {

            holder = new InviteItemViewHolder(this);
            view = LayoutInflater.from(activity).inflate(
                    R.layout.item_of_invite_list, null);
            holder.nameView = (TextView) view.findViewById(R.id.invite_name);
            view.setTag(holder);
        } else {
            holder = (InviteItemViewHolder) view.getTag();
        }

        ContactEntry entry = (ContactEntry) activity.contactEntries.get(pos);
        // With no name, the phone is shown with every lowercase s removed, the same s-stripping
        // InviteContactClickListener applies.
        if (entry.name == null) {
            holder.nameView.setText(entry.phone.replace("s", ""));
        } else {
            holder.nameView.setText(entry.name);
        }
        // Replaced on every bind, so a recycled row never keeps the listener of its previous
        // entry.
        view.setOnClickListener(new InviteContactClickListener(this, entry));
        return view;
    }
}
