/*
 * Click listener that closes the card screen by finishing its activity, whatever view was clicked.
 */
package com.misato.activity;

import android.view.View;

final class CloseClickListener implements View.OnClickListener {
	final MyCardActivity activity;

	CloseClickListener(MyCardActivity myCardActivity) {
		this.activity = myCardActivity;
	}

	@Override
	public final void onClick(View view) {
		this.activity.finish();
	}
}
