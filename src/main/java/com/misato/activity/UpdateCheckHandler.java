package com.misato.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;

import com.misato.data.local.SettingsStore;
import com.misato.model.TextBlock;
import com.misato.util.NetworkUtil;

import privateInterface.LoadInterface;

/**
 * Handles HomeActivity's main messages. Message 0 waits for LoadInterface.verBean, the version
 * reply, and when its header is "0" it stores hasnewversion in the update preferences and
 * broadcasts com.misato.version.new. It then shows the update dialog in mode 0 or 1, chosen by the
 * body. Message 1 enables the SettingsStore.
 */
final class UpdateCheckHandler extends Handler {
	final HomeActivity activity;

	UpdateCheckHandler(HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			TextBlock versionBean = LoadInterface.verBean;
			// Until the version reply lands, asks again a second later, ten times at most (arg1
			// counts them), without holding the main thread.
			if (versionBean == null && msg.arg1 < 9) {
				// Example: sendEmptyMessage(0) has arg1 0; retries carry 1 to 9, and the message
				// with arg1 9 falls through even if verBean is still null, showing nothing.
				sendMessageDelayed(obtainMessage(0, msg.arg1 + 1, 0), 1000);
				break;
			}
			try {
				if (versionBean != null && "0".equals(versionBean.getHeader())) {
					SharedPreferences update = NetworkUtil.getPreferences(activity, "update");
					SharedPreferences.Editor editor = update.edit();
					editor.putBoolean("hasnewversion", true);
					editor.commit();
					Intent versionIntent = new Intent("com.misato.version.new");
					activity.sendBroadcast(versionIntent);
					// A body other than "0" or "1" still records and broadcasts the new version
					// but shows no dialog.
					if ("0".equals(versionBean.getBody())) {
						activity.showUpdateDialog(versionBean, 0);
					} else if ("1".equals(versionBean.getBody())) {
						activity.showUpdateDialog(versionBean, 1);
					}
				}
			} catch (Exception ex) {
				ex.printStackTrace();
			}
			break;
		// Message 1 comes from HandlerPostRunnable and from the contact-search broadcast.
		case 1:
			SettingsStore settings = SettingsStore.getInstance(activity);
			settings.setEnabled(true);
			break;
		}
	}
}
