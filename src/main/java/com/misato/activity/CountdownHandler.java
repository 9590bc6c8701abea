/*
 * Ticks once a second for a 60-step countdown and sends status 6 to the activity's statusHandler
 * on every tick; UserVerifyHandler resets remaining and starts it.
 */
package com.misato.activity;

import android.os.Handler;
import android.os.Message;

/**
 * 验证码倒计时处理器
 */
final class CountdownHandler extends Handler {
	final UserVerifyHandler parent;

	int remaining = 60;

	CountdownHandler(UserVerifyHandler parent) {
		this.parent = parent;
	}

	@Override
	public final void handleMessage(Message msg) {
		parent.thread.activity.statusHandler.sendEmptyMessage(6);
		remaining--;
		String times = "times=" + remaining;
		getClass().getName();
		// The first tick leaves 59; the tick that reaches 0 still sends 6 but schedules nothing
		// more.
		if (remaining > 0) {
			removeMessages(0);
			sendMessageDelayed(obtainMessage(0), 1000);
		}
	}
}
