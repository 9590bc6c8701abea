/*
 * Daily timer for the home screen. Each firing runs the version check and then re-arms the
 * activity's dailyScheduler for another 86,400,000 ms, which is 24 h.
 */
package com.misato.activity;

import android.os.Handler;
import android.os.Message;

final class DayTimerHandler extends Handler {
	final HomeActivity activity;

	DayTimerHandler(HomeActivity homeActivity) {
		this.activity = homeActivity;
	}

	// The delay argument is ignored; the message always fires after one day.
	public final void scheduleDaily(long delay) {
		// Pending messages are removed first, so repeated calls restart the countdown instead of
		// stacking timers.
		removeMessages(0);
		sendMessageDelayed(obtainMessage(0), 86400000L);
	}

	@Override
	public final void handleMessage(Message msg) {
		HomeActivity.checkVersion(activity);
		activity.dailyScheduler.scheduleDaily(86400000);
	}
}
