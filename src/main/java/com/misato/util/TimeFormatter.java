/*
 * Compares the time against local midnight, which it moves back one day at a time. Today's times
 * give "HH:mm", the two days before give string resources, and anything older gives "yyyy-MM-dd".
 */
package com.misato.util;

import android.content.Context;

import com.misato.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Short time of a list row: "HH:mm" today, "Yesterday" and "2 days ago" for the two days before,
 * else the date.
 */
public final class TimeFormatter {
	public static String format(long time, Context context) {
		Calendar midnight = Calendar.getInstance();
		midnight.set(Calendar.HOUR_OF_DAY, 0);
		midnight.set(Calendar.MINUTE, 0);
		midnight.set(Calendar.SECOND, 0);
		midnight.set(Calendar.MILLISECOND, 0);
		// Times at or after today's 00:00 count as today, which also covers future times.
		if (time >= midnight.getTimeInMillis()) {
			return new SimpleDateFormat("HH:mm").format(new Date(time));
		}
		// Now the start of yesterday: a time between it and today's 00:00 is yesterday. One more
		// day back gives the day before.
		midnight.add(Calendar.DAY_OF_MONTH, -1);
		if (time >= midnight.getTimeInMillis()) {
			return context.getString(R.string.yestoday);
		}
		midnight.add(Calendar.DAY_OF_MONTH, -1);
		if (time >= midnight.getTimeInMillis()) {
			return context.getString(R.string.thedaybeforeyestoday);
		}
		// Older than two days: with today the 10th, the 8th at 23:00 still gives the second label,
		// but the 7th gives the full date.
		return new SimpleDateFormat("yyyy-MM-dd").format(new Date(time));
	}
}
