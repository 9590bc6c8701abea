/*
 * Named thread that runs DeviceStateReceiver.checkState for HomeActivity away from the caller's
 * thread.
 */
package com.misato.activity;

import com.misato.service.DeviceStateReceiver;

final class DeviceStateThread extends Thread {
	final HomeActivity activity;

	DeviceStateThread(HomeActivity activity, String name) {
		super(name);
		this.activity = activity;
	}

	@Override
	public final void run() {
		DeviceStateReceiver.checkState(activity);
	}
}
