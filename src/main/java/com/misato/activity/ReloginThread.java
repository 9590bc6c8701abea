/*
 * Runs on its own thread so the waits do not block the screen: closes the socket, waits 1 s,
 * reopens it to the resolved server on port 1888, waits 3 s, calls ensureLoggedIn, then sends
 * message 1 to the activity's handler.
 */
package com.misato.activity;

import com.misato.util.NetworkUtil;

import privateInterface.LoadInterface;

/**
 * 重新登录: reconnects and logs in with the stored account.
 */
final class ReloginThread extends Thread {
	final AcoountOfflineActivity activity;

	ReloginThread(AcoountOfflineActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		try {
			LoadInterface.getInstance().socketClose();
			Thread.sleep(1000L);
			LoadInterface.getInstance().socketInit(NetworkUtil.getInstance().resolveServerAddress(), 1888, 0, 0, 0, 0);
			Thread.sleep(3000L);
			NetworkUtil.ensureLoggedIn(activity);
			activity.handler.sendEmptyMessage(1);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}
}
