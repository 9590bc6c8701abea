/*
 * Clears the "account" preferences with a synchronous commit, then has the activity drop its load
 * results and broadcast the deletion, in that order, so the preferences are already empty when the
 * broadcast goes out.
 */
package com.misato.activity;

import com.misato.util.NetworkUtil;

/**
 * The stored login data is unusable: it is dropped with the server's last reply, and the other
 * screens are told the account is gone.
 */
final class LocalLoginRunnable implements Runnable {
	final AcoountOfflineActivity activity;

	LocalLoginRunnable(AcoountOfflineActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		NetworkUtil.getPreferences(activity, "account").edit().clear().commit();
		activity.clearLoadResults();
		activity.sendAccountDeleteBroadcast();
	}
}
