package com.misato.activity;

import android.widget.Button;

/**
 * Holds the remove button of one row in the chosen-recipients list, linked back to its
 * ContactListAdapter.
 */
final class ContactItemHolder {

    final ContactListAdapter adapter;
    Button button;

    ContactItemHolder(ContactListAdapter adapter) {
        this.adapter = adapter;
    }
}
