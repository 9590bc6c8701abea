/*
 * Feeds AddFavoriteActivity's contact list from activity.displayedContacts, the list that
 * FavoriteSearchWatcher and LoadContactsTask2 refill. Each row is a PagedResult whose fields carry
 * contact data: title, or keywords when title is null, as the name; total as the favorite star; a
 * zero timestamp to select the default avatar; and pageIndex as the contact id used to read the
 * photo. Rows reuse recycled views through ContactViewHolder2.
 */
package com.misato.activity;

import android.content.ContentUris;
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

final class ContactAdapter extends BaseAdapter {

    final AddFavoriteActivity activity;

    ContactAdapter(AddFavoriteActivity addfavoriteactivity) {
        activity = addfavoriteactivity;
    }

    public final int getCount() {
        return activity.displayedContacts.size();
    }

    /**
     * Returns no item and id 0; FavoriteItemClickListener reads displayedContacts by position
     * instead.
     */
    public final Object getItem(int i) {
        return null;
    }

    public final long getItemId(int i) {
        return 0L;
    }

    public final View getView(int position, View view, ViewGroup viewgroup) {
        PagedResult data = (PagedResult) activity.displayedContacts.get(position);
        ContactViewHolder2 holder;
        // Inflates and caches the three child views only for a fresh row; recycled rows reuse the
        // holder stored in their tag.
        if (view == null) {
            view = LayoutInflater.from(activity).inflate(
                    R.layout.contact_listitem2, null);
            holder = new ContactViewHolder2(this);
            holder.nameView = (TextView) view.findViewById(R.id.title);
            holder.starView = (ImageView) view.findViewById(R.id.star_button);
            holder.avatarView = (ImageView) view.findViewById(R.id.avatar);
            view.setTag(holder);
        } else {
            holder = (ContactViewHolder2) view.getTag();
        }
        if (data.getTitle() != null) {
            holder.nameView.setText(data.getTitle());
        } else {
            holder.nameView.setText(data.getKeywords());
        }
        // Any total above zero shows the filled star; FavoriteItemClickListener flips total
        // between 0 and 1.
        if (data.getTotal() > 0) {
            holder.starView.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.star_big_on));
        } else {
            holder.starView.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.star_big_off));
        }
        if (0L == data.getTimestamp()) {
            holder.avatarView.setImageBitmap(NetworkUtil.decodeRawBitmap(
                    R.drawable.contact1, view.getContext()));
        } else {
            // Builds the contact URI from pageIndex as the contact id and decodes its photo on the
            // UI thread; a missing photo leaves bmp null and falls back to the default avatar.
            Uri uri = ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, data.getPageIndex());
            InputStream photoStream = ContactsContract.Contacts.openContactPhotoInputStream(activity.getContentResolver(), uri);
            Bitmap bmp = BitmapFactory.decodeStream(photoStream);
            if (photoStream != null) {
                try {
                    photoStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (bmp == null) {
                holder.avatarView.setImageBitmap(NetworkUtil.decodeRawBitmap
                        (R.drawable.contact1, view.getContext()));
            } else {
                holder.avatarView.setImageBitmap(bmp);
            }
        }
        return view;
    }
}
