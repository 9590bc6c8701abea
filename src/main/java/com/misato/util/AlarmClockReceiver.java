/*
 * Turns a fired alarm broadcast into a notification. It reads the alarm id, chat table, title and
 * content from the extras. A tap starts the chat screen through an action bound to this package,
 * with the table name passed on.
 */
package com.misato.util;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;

import com.misato.R;

/**
 * The phone alarm of a joined alarm message (com.misato.alarmclock, set by AlarmManagerHelper): a
 * notification with the alarm's title and content, one per alarm id, that opens the alarm's chat.
 */
public final class AlarmClockReceiver extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
		// A missing id falls back to 0, so such alarms share one notification and one
		// PendingIntent slot.
		int alarmId = intent.getIntExtra("clock_id", 0);
		// The new-task flag is needed because the start comes from a notification and not from
		// inside an activity.
		Intent chat = new Intent("com.misato.smschat").setPackage(context.getPackageName())
				.putExtra("table_name", intent.getStringExtra("table_name")).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		// The alarm id as request code gives each alarm its own PendingIntent, and
		// FLAG_UPDATE_CURRENT refreshes the table extra when the same id fires again.
		NotificationCompat.Builder builder = new NotificationCompat.Builder(context).setSmallIcon(R.drawable.ic_launcher)
				.setContentTitle(intent.getStringExtra("title")).setContentText(intent.getStringExtra("content"))
				.setAutoCancel(true).setContentIntent(PendingIntent.getActivity(context, alarmId, chat,
						PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
		((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).notify("alarmclock", alarmId,
				builder.getNotification());
	}
}
