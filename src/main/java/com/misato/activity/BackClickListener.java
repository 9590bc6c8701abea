/*
 * Finishes the activity it was given whenever its view is clicked.
 */
package com.misato.activity;

import android.app.Activity;
import android.view.View;

/**
 * 返回：关闭所在界面
 */
final class BackClickListener implements View.OnClickListener {
	final Activity activity;

	BackClickListener(Activity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		activity.finish();
	}
}
