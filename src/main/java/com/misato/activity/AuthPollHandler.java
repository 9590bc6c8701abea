/*
 * Checks once a second the reply fields that LoadInterface holds in static fields after an
 * auth-code request, and reports to the activity's statusHandler. Reply type 21 with result "01"
 * sends 0, and with "00" it sends 1. More than 25 checks without either sends 2. AuthVerifyHandler
 * clears those fields and retryCount before it starts the first tick.
 */
package com.misato.activity;

import android.os.Handler;
import android.os.Message;

import privateInterface.LoadInterface;

/**
 * 认证结果轮询处理器
 */
final class AuthPollHandler extends Handler {
	final AuthVerifyHandler parent;

	/**
	 * Counts the ticks handled since AuthVerifyHandler last reset it to 0; the tick that brings it
	 * to 26 gives up.
	 */
	int retryCount = 0;

	AuthPollHandler(AuthVerifyHandler parent) {
		this.parent = parent;
	}

	public final void scheduleNext(long delay) {
		// A pending tick is dropped first, so at most one check waits in the queue.
		removeMessages(0);
		this.sendMessageDelayed(obtainMessage(0), 1000);
	}

	@Override
	public final void handleMessage(Message msg) {
		retryCount++;
		if (String.valueOf(21).equals(LoadInterface.protocaltype) && "01".equals(LoadInterface.result)) {
			parent.owner.activity.statusHandler.sendEmptyMessage(0);
		} else if (String.valueOf(21).equals(LoadInterface.protocaltype) && "00".equals(LoadInterface.result)) {
			parent.owner.activity.statusHandler.sendEmptyMessage(1);
		} else if (retryCount > 25) {
			parent.owner.activity.statusHandler.sendEmptyMessage(2);
		} else {
			scheduleNext(1000);
		}
	}
}
