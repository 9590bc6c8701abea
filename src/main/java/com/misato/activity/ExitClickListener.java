/*
 * Exit button of the intro pages. When opened from the more tab it just closes. Otherwise it
 * records the version code and opens home if an account exists, or else sends the update message.
 */
package com.misato.activity;

import android.view.View;

final class ExitClickListener implements View.OnClickListener {
	final MainActivity activity;

	ExitClickListener(MainActivity mainActivity) {
		this.activity = mainActivity;
	}

	@Override
	public final void onClick(View view) {
		if ("from_MoreFragment".equals(activity.fromSource)) {
			activity.finish();
		} else if (activity.hasAccount()) {
			MainActivity.saveVersionCode(activity);
			activity.startHome();
		} else {
			MainActivity.sendUpdateMessage(activity);
		}
	}
}
