/*
 * Handler for the offline screen: it first dismisses the progress dialog for any code, then on 1
 * closes the screen and on 4 opens the first-login screen in place of this one.
 */
package com.misato.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

/**
 * 账号下线界面的处理器: 1 the relogin ended, 4 the stored login data is unusable.
 */
final class OfflineHandler extends Handler {
	final AcoountOfflineActivity activity;

	OfflineHandler(AcoountOfflineActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		if (activity.progressDialog != null) {
			activity.progressDialog.dismiss();
		}
		// Codes other than 1 and 4 only dismiss the dialog.
		switch (msg.what) {
		case 1:
			// Logged in again; when that failed, ensureLoggedIn has sent infoException, whose
			// notice takes over.
			activity.finish();
			break;
		case 4:
			// 重新注册
			activity.startActivity(new Intent("com.misato.firstlogin1"));
			activity.finish();
			break;
		}
	}
}
