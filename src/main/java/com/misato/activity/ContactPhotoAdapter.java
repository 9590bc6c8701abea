/*
 * Adapter for the full contact list on the picker page, showing each contact's name, a selected or
 * unselected mark and a photo. The constructor builds section data from the contacts present at
 * that moment and hands it to the activity's sectionBar, so later changes to contacts do not
 * update those sections until a new adapter is made. Rows read activity.contacts and
 * indexOfSelected on every getView, so notifying the adapter is enough to redraw the selection
 * marks.
 */
package com.misato.activity;

import android.content.ContentUris;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.misato.R;
import com.misato.model.PagedResult;
import com.misato.util.NetworkUtil;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;

/**
 * 联系人列表适配器（带头像与分组索引）
 */
final class ContactPhotoAdapter extends BaseAdapter {

    final SelectContactActivity activity;
    private Bitmap defaultPhoto;

    public ContactPhotoAdapter(SelectContactActivity activity, Context context) {
        this.activity = activity;
        defaultPhoto = null;
        // sections has one slot per contact; only the first row of each section gets its key, and
        // the other slots stay null.
        activity.sectionIndex = new HashMap();
        activity.sections = new String[activity.contacts.size()];
        for (int i = 0; i < activity.contacts.size(); i++) {
            String currentSection = com.misato.adapters.ContactListAdapter.getSectionKey(((PagedResult) activity.contacts
                    .get(i)).getUrl());
            // Row 0 is compared with " ", so it starts a section unless its key is a single space.
            String prevSection = (i - 1) < 0 ? " "
                    : com.misato.adapters.ContactListAdapter.getSectionKey(((PagedResult) activity.contacts
                    .get(i - 1)).getUrl());
            // Keys are compared only with the previous row, so sections come out right only if
            // contacts are grouped by key; a key that reappears later overwrites its map entry.
            // Example: keys A, A, B give sectionIndex {A=0, B=2} and sections [A, null, B].
            if (!prevSection.equals(currentSection)) {
                String section = com.misato.adapters.ContactListAdapter.getSectionKey(((PagedResult) activity.contacts
                        .get(i)).getUrl());
                activity.sectionIndex.put(section, Integer.valueOf(i));
                activity.sections[i] = section;
            }
        }
        activity.sectionBar.setLetterIndex(activity.sectionIndex);
        // The default bitmap is decoded once here and shared by every row.
        defaultPhoto = NetworkUtil.decodeRawBitmap(
                R.drawable.defaultphoto, context);
    }

    @Override
    public final int getCount() {
        return activity.contacts.isEmpty() ? 0 : activity.contacts.size();
    }

    @Override
    public final Object getItem(int position) {
        return position;
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        ContactViewHolder holder;
        // Rows are recycled: the child views are looked up once and kept in the tag.
        if (convertView == null) {
            holder = new ContactViewHolder(this);
            convertView = LayoutInflater.from(activity).inflate(
                    R.layout.contacts_listitem_index, null);
            holder.nameView = (TextView) convertView
                    .findViewById(R.id.contactNameTextView);
            holder.selectIcon = (ImageView) convertView
                    .findViewById(R.id.slectLabelImageView);
            holder.photoView = (ImageView) convertView
                    .findViewById(R.id.contactPhotoImageView);
            convertView.setTag(holder);
        } else {
            holder = (ContactViewHolder) convertView.getTag();
        }
        // The default photo is set first so a recycled row does not keep another contact's photo.
        holder.photoView.setImageBitmap(defaultPhoto);
        PagedResult contact = (PagedResult) activity.contacts
                .get(position);
        if (contact != null) {
            // Only flags equal to 1 change the icon's visibility here; other values keep whatever
            // the layout or the recycled row had.
            if (contact.getFlags() == 1) {
                holder.selectIcon.setVisibility(View.VISIBLE);
            }
            holder.nameView.setText(contact.getTitle());
            if (activity.indexOfSelected(contact) >= 0) {
                holder.selectIcon.setImageResource(R.drawable.selectitem);
            } else {
                holder.selectIcon.setImageResource(R.drawable.noselectitem);
            }
            // A positive timestamp decides whether a system contact photo is looked up, with
            // getPageIndex used as the contact id in the ContactsContract URI.
            if (0L < contact.getTimestamp()) {
                Uri contactUri = ContentUris.withAppendedId(
                        ContactsContract.Contacts.CONTENT_URI,
                        contact.getPageIndex());
                InputStream photoStream = ContactsContract.Contacts
                        .openContactPhotoInputStream(activity.getContentResolver(), contactUri);
                // With no photo stream no bitmap is decoded, so the default photo stays.
                Bitmap photo = BitmapFactory.decodeStream(photoStream);
                // The stream is closed after decoding; a failed close is only printed.
                if (photoStream != null) {
                    try {
                        photoStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if (photo != null) {
                    holder.photoView.setImageBitmap(photo);
                }
            }
        }
        return convertView;
    }
}
