/*
 * Delays the start-up version check. scheduleCheck queues one message, and when that message
 * fires, a what-1 message is sent to the activity's updateHandler.
 */
package com.misato.activity;

import android.os.Handler;
import android.os.Message;

final class DelayedUpdateHandler extends Handler {
	final MainActivity activity;

	DelayedUpdateHandler(MainActivity owner) {
		this.activity = owner;
	}

	// The delay argument is ignored; the check always runs after 200 ms.
	public final void scheduleCheck(long delayMillis) {
		// The pending message is removed first, so only the latest call's 200 ms countdown
		// survives.
		removeMessages(0);
		sendMessageDelayed(obtainMessage(0), 200);
	}

	@Override
	public final void handleMessage(Message msg) {
		Message message = Message.obtain();
		message.what = 1;
		this.activity.updateHandler.sendMessage(message);
	}
}
