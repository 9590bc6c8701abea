/*
 * Forwards a key click, with the pressed view, to DialpadIntegratedView.onKeyClick.
 */
package com.misato.activity.views;

import android.view.View;

final class KeyClickListener implements View.OnClickListener {
	final DialpadIntegratedView view;

	KeyClickListener(DialpadIntegratedView view) {
		this.view = view;
	}

	@Override
	public final void onClick(View v) {
		view.onKeyClick(v);
	}
}
