package com.misato.activity;

import android.content.SharedPreferences;

import privateInterface.LoadInterface;

import com.misato.util.NetworkUtil;

/**
 * Asks the server for version information on a background thread. It reconnects the LoadInterface
 * socket, clears verBean, and sends the app's version name with the stored username. It then sends
 * message 0 to mainHandler.
 */
final class VersionUpdateThread extends Thread {
	final HomeActivity activity;

	VersionUpdateThread(HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		try {
			String ip = NetworkUtil.getInstance().resolveServerAddress();
			// With no server address nothing is sent and no message 0 follows.
			if (ip != null) {
				LoadInterface.getInstance().socketClose();
				Thread.sleep(1000);
				LoadInterface.getInstance().socketInit(NetworkUtil.getInstance().resolveServerAddress(), 1888, 0, 0, 0,0);
				Thread.sleep(3000);
				// Cleared before the request, so a reply from an earlier check is not read as this
				// one.
				LoadInterface.verBean = null;
				SharedPreferences preferences = NetworkUtil.getPreferences(activity, "account");
				String username = preferences.getString("username", "##@@##");
				// ##@@## marks a missing username, which is then sent as null.
				if (username == "##@@##") {
					username = null;
				}
				LoadInterface.getInstance().updateVersion("2", NetworkUtil.getInstance().getPackageVersionName(activity, "com.misato"), username);
				activity.mainHandler.sendEmptyMessage(0);
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
}
