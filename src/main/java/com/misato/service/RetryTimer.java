/*
 * One daemon Timer runs expire every period. expire times out stale recipient entries and cancels
 * the timer when none is still waiting, after which start may be called again.
 */
package com.misato.service;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Gives up on recipients that have not answered within TIMEOUT_MS (408, not delivered). It checks
 * the manager's queue periodically and stops once nothing is outstanding.
 */
final class RetryTimer {
	private static final long TIMEOUT_MS = 30000L;
	final SipAccountManager manager;
	private Timer timer;

	RetryTimer(SipAccountManager manager) {
		this.manager = manager;
	}

	final synchronized boolean isRunning() {
		return timer != null;
	}

	final synchronized void start(long period) {
		timer = new Timer(true);
		timer.schedule(new TimerTask() {
			@Override
			public void run() {
				expire();
			}
		}, period, period);
	}

	private synchronized void expire() {
		boolean outstanding = false;
		for (Object entry : new ArrayList(manager.messageQueue)) {
			PendingMessage message = (PendingMessage) entry;
			// Only recipient entries (those with group set) that are still unanswered are timed.
			if (message.group == null || message.timestamp == -1L)
				continue;
			// Example: an entry sent 31000 ms ago is reported as 408, while one sent 5000 ms ago
			// keeps the timer alive.
			if (System.currentTimeMillis() - message.timestamp >= TIMEOUT_MS)
				manager.updateMessageState(message.number, message.id, 408);
			else
				outstanding = true;
		}
		if (!outstanding) {
			timer.cancel();
			timer = null;
		}
	}
}
