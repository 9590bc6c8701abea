/*
 * Keeps no state of its own: each run moves on the counters held in its CountdownTask and changes
 * the call screen through the task's activity. It touches views, so it must run on the UI thread.
 */
package com.misato.activity;

import android.os.RemoteException;
import android.view.View;

import com.misato.R;

/**
 * One half-second tick of the 30 s the callee has to answer: the seconds left show in the time
 * text, flashing for the last ten; at 0 the call is given up.
 */
final class CountdownUpdater implements Runnable {
	final CountdownTask task;

	CountdownUpdater(CountdownTask task) {
		this.task = task;
	}

	@Override
	public final void run() {
		task.tickCount++;
		// Two ticks make a second. For example, tick 21 gives 10 elapsed seconds, so with 30 in
		// total 20 are left.
		task.elapsedSeconds = task.tickCount / 2;
		int left = task.totalSeconds - task.elapsedSeconds;
		task.activity.timeText.setText(String.valueOf(left));
		if (left <= 10) {
			task.flashCount++;
			// Once 10 or fewer seconds are left, the text flips between shown and hidden on every
			// tick: hidden on odd counts, shown on even ones.
			task.activity.timeText.setVisibility(task.flashCount % 2 == 0 ? View.VISIBLE : View.INVISIBLE);
		}
		if (left <= 0) {
			task.cancel();
			// Shown again because the flashing may have stopped on hidden.
			task.activity.timeText.setVisibility(View.VISIBLE);
			try {
				task.activity.sipService.hangUpAll();
			} catch (RemoteException e) {
				e.printStackTrace();
			}
			task.activity.showResult(task.activity.getString(R.string.timeout));
		}
	}
}
