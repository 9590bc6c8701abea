package com.weibo.sdk.android.api;

import com.weibo.sdk.android.i;
import com.weibo.sdk.android.net.g;

/**
 * Stand-in for the Sina Weibo SDK's status API, which posts a status for the signed-in user. The
 * Weibo service and its sign-in are not rebuilt: this plain stand-in answers on a worker thread,
 * as the SDK does, with the status posted, and keeps the service's one rule on length (a status
 * holds at most 140 characters).
 */
public class StatusesAPI {
	public void update(final String status, final g listener) {
		new Thread() {
			@Override
			public void run() {
				if (status.length() > 140) {
					listener.a(new i("text too long"));
				} else {
					// This stub hands back the posted text itself as the reply, where the Weibo
					// service answers with the new status as JSON.
					listener.a(status);
				}
			}
		}.start();
	}
}
