/*
 * Schedules each alarm through pendingAlarm with the alarm id as request code. cancelAlarm
 * rebuilds a PendingIntent with the same action, package and request code, so the AlarmManager
 * sees it as the same alarm and drops it.
 */
package com.misato.util;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.misato.model.AlmanacInfo;
import com.misato.model.NotifyMessage;

/**
 * Sets and cancels the phone alarms of alarm messages, one per alarm id (CLOCKTABLE's clock id).
 * The alarm fires broadcast com.misato.alarmclock with the alarm's chat, title and content, which
 * AlarmClockReceiver shows.
 */
public final class AlarmManagerHelper {
	private final Context context;

	private AlarmManagerHelper(Context context) {
		this.context = context;
	}

	/**
	 * The helper holds only the application's context, so each call makes one.
	 */
	public static AlarmManagerHelper getInstance(Context context) {
		// Only the application context is kept, so a helper made from an activity never holds on
		// to that activity.
		return new AlarmManagerHelper(context.getApplicationContext());
	}

	/**
	 * At the message's reminder time (DateUtil.computeTriggerTime, in seconds), for the chat of table.
	 */
	public void setAlarm(String table, NotifyMessage message, int alarmId) {
		// The message must carry calendar info; a null here throws on the next line.
		AlmanacInfo info = message.getCalendarInfo();
		Intent intent = new Intent().putExtra("table_name", table).putExtra("clock_id", alarmId)
				.putExtra("title", info.getDateTime()).putExtra("content", info.getTimeText());
		((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).set(AlarmManager.RTC_WAKEUP,
				DateUtil.computeTriggerTime(info) * 1000L, pendingAlarm(alarmId, intent));
	}

	/**
	 * The message may be null: the alarm id alone finds the alarm.
	 */
	public void cancelAlarm(NotifyMessage message, int alarmId) {
		((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).cancel(pendingAlarm(alarmId, new Intent()));
	}

	/**
	 * The extras do not take part in matching, so a cancel finds the alarm without them.
	 */
	private PendingIntent pendingAlarm(int alarmId, Intent intent) {
		// Both setAlarm and cancelAlarm come through here, so the action and package they match on
		// are always the same.
		intent.setAction("com.misato.alarmclock").setPackage(context.getPackageName());
		// Scheduling again with an existing alarm id replaces that alarm's extras instead of
		// adding a second alarm.
		return PendingIntent.getBroadcast(context, alarmId, intent,
				PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
	}
}
