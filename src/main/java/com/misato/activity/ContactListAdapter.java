/*
 * Backs the list of chosen recipients on the contact page: positions below the size of
 * selectedContacts show those contacts, and the rest show typed newNumbers. It reads both lists
 * from the activity on every call, so callers only need to notify it after changing them. Each
 * row's button opens a removal dialog through ContactRemoveClickListener, which receives the
 * position and split point captured when the row was built.
 */
package com.misato.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;

import com.misato.R;
import com.misato.model.PagedResult;

import java.util.ArrayList;

/**
 * 已选联系人与新号码列表适配器
 */
final class ContactListAdapter extends BaseAdapter {

    final SelectContactActivity activity;
    private ArrayList cachedItems;
    private ArrayList cachedNames;
    private Context context;

    public ContactListAdapter(SelectContactActivity activity, Context context) {
        this.activity = activity;
        cachedItems = new ArrayList();
        cachedNames = new ArrayList();
        this.context = context;
    }

    @Override
    public final int getCount() {
        return activity.selectedContacts.size() + activity.newNumbers.size();
    }

    @Override
    public final Object getItem(int position) {
        // The item is just the boxed position; callers read the activity's lists directly.
        return Integer.valueOf(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        // Each call inflates a fresh row instead of reusing convertView, so the holder stored as
        // the tag is always new.
        View itemView = LayoutInflater.from(context).inflate(
                R.layout.contactlistitem, null);
        ContactItemHolder holder = new ContactItemHolder(this);
        holder.button = (Button) itemView.findViewById(R.id.phoneNumberButton);
        itemView.setTag(holder);
        int selectedSize = activity.selectedContacts.size();
        // Example: with 2 contacts and 1 number, positions 0 and 1 show contacts and position 2
        // shows newNumbers[0].
        if (position < selectedSize) {
            PagedResult contact = (PagedResult) activity.selectedContacts
                    .get(position);
            if (contact != null) {
                // A contact without a name falls back to showing its number.
                if (contact.getTitle() != null) {
                    holder.button.setText(contact.getTitle());
                } else {
                    holder.button.setText(contact.getKeywords());
                }
            }
        } else {
            holder.button.setText((CharSequence) activity.newNumbers
                    .get(position - selectedSize));
        }
        holder.button.setOnClickListener(new ContactRemoveClickListener(this,
                position, selectedSize));
        return itemView;
    }
}
