/*
 * Click handler that starts whatever activity answers the com.misato.calling action, using an
 * implicit intent from HomeActivity.
 */
package com.misato.activity;

import android.content.Intent;
import android.view.View;

final class CallingClickListener implements View.OnClickListener {
	final HomeActivity activity;

	CallingClickListener(HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		toString();
		Intent intent = new Intent();
		intent.setAction("com.misato.calling");
		activity.startActivity(intent);
	}
}
