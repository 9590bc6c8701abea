/*
 * Holds the header, photo, call button and text views of one contact row, stored in the row's tag
 * for reuse.
 */
package com.misato.adapters;

import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

final class ContactHolder {
	final ContactListAdapter owner;
	RelativeLayout headerLayout;
	ImageView photoView;
	ImageButton callButton;
	TextView labelView;
	TextView nameView;
	
	ContactHolder(ContactListAdapter owner){
		this.owner = owner;
	}
}
