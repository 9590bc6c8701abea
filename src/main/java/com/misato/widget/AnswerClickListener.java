/*
 * Handles one dialog answer. A join first stores a new clock row and sets the alarm under its id;
 * both answers are then written to the database and copied into the shown message.
 */
package com.misato.widget;

import android.content.DialogInterface;

import com.misato.database.MessageDatabase;
import com.misato.util.AlarmManagerHelper;

/**
 * Join (1) or not join (-1) in the alarm dialog; joining sets the alarm under a new alarm id.
 */
final class AnswerClickListener implements DialogInterface.OnClickListener {
	final MessageMenu menu;
	private final int answer;

	AnswerClickListener(MessageMenu menu, int answer) {
		this.menu = menu;
		this.answer = answer;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		MessageDatabase database = new MessageDatabase(menu.context);
		if (answer == 1) {
			// The id insertClock returns is the alarm id, so cancelling the same alarm later needs
			// that number.
			int alarmId = database.insertClock(menu.table, menu.message.getStatus());
			AlarmManagerHelper.getInstance(menu.context).setAlarm(menu.table, menu.message, alarmId);
		}
		// Both answers are stored, so the answer survives a reload.
		database.setExtra(menu.table, menu.message.getStatus(), answer);
		// Keeps the in-memory message in step with the database. MessageMenu offers buttons only
		// while getInterval() is 0, so a reopened dialog shows none.
		menu.message.setInterval(answer);
	}
}
