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
			MainActivity.access$2100(activity);
			activity.startHome();
		} else {
			MainActivity.access$2200(activity);
		}
	}
}
