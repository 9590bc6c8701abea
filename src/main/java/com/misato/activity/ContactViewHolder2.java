/*
 * Caches the name, star and avatar views of one ContactAdapter row so getView skips repeated
 * findViewById calls.
 */
package com.misato.activity;

import android.widget.ImageView;
import android.widget.TextView;

final class ContactViewHolder2 {
    TextView nameView;
    ImageView starView;
    ImageView avatarView;
    final ContactAdapter adapter;

    ContactViewHolder2(ContactAdapter contactadapter) {
        adapter = contactadapter;
    }
}
