package com.misato.activity;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Caches the name text, selection icon and photo views of one contact row so ContactPhotoAdapter
 * can reuse them from the row's tag.
 */
final class ContactViewHolder {

    final ContactPhotoAdapter adapter;
    TextView nameView;
    ImageView selectIcon;
    ImageView photoView;

    ContactViewHolder(ContactPhotoAdapter adapter) {
        this.adapter = adapter;
    }
}
