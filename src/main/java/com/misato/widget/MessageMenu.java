/*
 * setup must run before show, because show and both listeners read the fields it sets.
 * AnswerClickListener and MenuCloseListener reach into this object's package-private fields
 * instead of holding their own copies, so a later setup changes what an open dialog's buttons act
 * on.
 */
package com.misato.widget;

import android.app.AlertDialog;
import android.content.Context;

import com.misato.R;
import com.misato.model.AlmanacInfo;
import com.misato.model.NotifyMessage;

/**
 * The dialog of an alarm message, opened by a tap on its calendar bubble: the alarm's time and
 * text, and while it is unanswered, join (the alarm is set on this phone and linked to the
 * message) or not. The answer is kept in the message's extra (1 joined, -1 not). When the dialog
 * closes, the message goes back to the listener.
 */
public final class MessageMenu {
	final Context context;
	final ItemChangeListener listener;
	int position;
	NotifyMessage message;
	String table;

	public MessageMenu(Context context, ItemChangeListener listener) {
		this.context = context;
		this.listener = listener;
	}

	/**
	 * One menu can be reused: each call replaces the position, message and table.
	 */
	public void setup(int position, NotifyMessage message, String table) {
		this.position = position;
		this.message = message;
		this.table = table;
	}

	/**
	 * Shows nothing for an alarm whose text is gone (a secret one after its time-out).
	 */
	public void show() {
		AlmanacInfo info = message.getCalendarInfo();
		if (info == null) {
			return;
		}
		AlertDialog.Builder builder = new AlertDialog.Builder(context).setTitle(info.getDateTime()).setMessage(info.getTimeText());
		// 0 means unanswered; an answer sets 1 or -1, so the buttons appear only until the first
		// answer.
		if (message.getInterval() == 0) {
			builder.setPositiveButton(R.string.clock_join, new AnswerClickListener(this, 1));
			builder.setNegativeButton(R.string.clock_nojoin, new AnswerClickListener(this, -1));
		}
		AlertDialog dialog = builder.create();
		// Attached whether or not buttons were added, so the message always goes back to the
		// listener.
		dialog.setOnDismissListener(new MenuCloseListener(this));
		dialog.show();
	}
}
