package com.misato.activity;

import com.baidu.android.pushservice.PushManager;
import com.misato.bdPush.PushHelper;

/**
 * Starts the push service for HomeActivity on its own thread, using the api_key meta-data value
 * that PushHelper reads.
 */
final class PushRegisterThread extends Thread {
	final PushRegisterRunnable owner;

	PushRegisterThread(PushRegisterRunnable owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		PushManager.startWork(owner.activity, 0, PushHelper.getMetaDataString(owner.activity, "api_key"));
	}
}
