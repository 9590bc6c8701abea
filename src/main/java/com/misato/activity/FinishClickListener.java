/*
 * Back button handler that finishes GeneralSettingActivity, which returns to the screen beneath
 * it.
 */
package com.misato.activity;

import android.view.View;

/**
 * 返回操作
 */
final class FinishClickListener implements View.OnClickListener {
	final GeneralSettingActivity activity;

	FinishClickListener(GeneralSettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		activity.finish();
	}
}
