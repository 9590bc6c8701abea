package com.misato.activity.SmsChat;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * The views of one chat row, looked up once and kept in the row's tag.
 */
final class ViewHolder {
	final ChatAdapter adapter;
	TextView dateView;
	TextView contentView;
	TextView calendarView;
	TextView countView;
	TextView stateView;
	TextView sourceView;
	RelativeLayout contentLayout;
	ImageView topIcon;
	ImageView headImage;

	ViewHolder(ChatAdapter adapter) {
		this.adapter = adapter;
	}
}
