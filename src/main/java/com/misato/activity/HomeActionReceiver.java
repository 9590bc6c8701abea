/*
 * Routes app broadcasts to HomeActivity. Message broadcasts refresh the last line, and the
 * new-version broadcast updates the badge. A contact-search broadcast sends message 1 to
 * mainHandler, and the foreground broadcast checks the device state again. The two account
 * broadcasts open AcoountOfflineActivity. Connectivity changes check the network only while
 * BaseActivity.networkWatchEnabled is set.
 */
package com.misato.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

/**
 * 动作消息广播接收器
 */
final class HomeActionReceiver extends BroadcastReceiver {
	final HomeActivity activity;

	HomeActionReceiver(HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onReceive(Context context, Intent intent) {
		if (intent.getAction().equals("com.misato.broadcast.newsms") || intent.getAction().equals("com.misato.broadcast.unreadsmschanged")
				|| intent.getAction().equals("com.misato.broadcast.clearhistory")) {
			activity.refreshLastLine();
		} else if (intent.getAction().equals("com.misato.dialpadlastlineshow")) {
			// 此动作不做处理
		} else if ("com.misato.version.new".equals(intent.getAction())) {
			activity.updateNewVersionBadge();
		} else if ("com.misato.contact.searchResource".equals(intent.getAction())) {
			activity.mainHandler.sendEmptyMessage(1);
		} else if ("com.misato.broadcast.foreground".equals(intent.getAction())) {
			activity.checkDeviceState();
		} else if ("com.misato.account.LoginElsewhere".equals(intent.getAction())) {
			// type_key tells the offline screen which broadcast opened it: 1 here and 2 in the
			// branch below.
			activity.startActivity(new Intent(activity, AcoountOfflineActivity.class).putExtra("type_key", 1));
		} else if ("com.misato.account.infoException".equals(intent.getAction())) {
			activity.startActivity(new Intent(activity, AcoountOfflineActivity.class).putExtra("type_key", 2));
		} else if (intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION) && BaseActivity.networkWatchEnabled) {
			activity.isNetworkUnavailable();
		}
	}
}
