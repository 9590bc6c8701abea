/*
 * Delays restarts of the SIP service. Each scheduleDelayedCheck call replaces any pending message
 * 0 with a new one due 3000 ms later. When it fires, the receiver starts the service only if a
 * context was stored and getService returns non-null for it.
 */
package com.misato.service;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.misato.util.Logger;

final class DeviceStateHandler extends Handler {

	 final DeviceStateReceiver receiver;
	 /**
	  * Stays null until scheduleDelayedCheck is first called, and is overwritten by each later
	  * call.
	  */
	 Context context = null;

	 DeviceStateHandler(DeviceStateReceiver stateReceiver) {

		this.receiver = stateReceiver;
	}

	 public final void scheduleDelayedCheck(long delay, Context context) {
		this.context = context;
		this.removeMessages(0);
		Logger.debug(this.getClass().getName(), ("sleep"));
		this.sendMessageDelayed(this.obtainMessage(0), 3000L);
	}

	@Override
	public final void handleMessage(Message msg) {
		Logger.debug(this.getClass().getName(), ("handleMessage1"));
		if (this.context != null && DeviceStateReceiver.getService(this.context) != null) {
			Logger.debug(this.getClass().getName(), ("handleMessage2"));
			this.receiver.startSipService(this.context, true);
		}

	}
}
