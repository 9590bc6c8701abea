/*
 * Caches the icon, text views and clickable layout of one call-log row so recycled rows are
 * rebound without new lookups.
 */
package com.misato.adapters;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

final class CallLogHolder{
	final CallLogAdapter owner;
	ImageView iconView;
	TextView stateView;
	TextView nameView;
	TextView timeView;
	TextView extraView;
	RelativeLayout rowLayout;
	
	CallLogHolder(CallLogAdapter owner) {
		this.owner = owner;
	}
}
