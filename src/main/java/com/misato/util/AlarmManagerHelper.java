package com.misato.util;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.misato.model.NotifyMessage;

/**
 * Sets and cancels the phone alarms of alarm messages, one per alarm id (CLOCKTABLE's clock id).
 * The alarm fires broadcast com.misato.alarmclock, which no code of the app receives.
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
		return new AlarmManagerHelper(context.getApplicationContext());
	}

	/**
	 * At the message's reminder time (DateUtil.computeTriggerTime, in seconds).
	 */
	public void setAlarm(NotifyMessage message, int alarmId) {
		((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).set(AlarmManager.RTC_WAKEUP,
				DateUtil.computeTriggerTime(message.getCalendarInfo()) * 1000L, pendingAlarm(alarmId));
	}

	/**
	 * The message may be null: the alarm id alone finds the alarm.
	 */
	public void cancelAlarm(NotifyMessage message, int alarmId) {
		((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).cancel(pendingAlarm(alarmId));
	}

	private PendingIntent pendingAlarm(int alarmId) {
		Intent intent = new Intent("com.misato.alarmclock").setPackage(context.getPackageName());
		return PendingIntent.getBroadcast(context, alarmId, intent,
				PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
	}
}
