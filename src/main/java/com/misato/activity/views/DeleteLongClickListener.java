/*
 * Returning true consumes the long press so no click follows; the emptied field then fires
 * DigitsWatcher, which hides the number and results.
 */
package com.misato.activity.views;

import android.view.View;

/**
 * Holding delete clears the number.
 */
final class DeleteLongClickListener implements View.OnLongClickListener {
	final DialpadIntegratedView view;

	DeleteLongClickListener(DialpadIntegratedView view) {
		this.view = view;
	}

	@Override
	public final boolean onLongClick(View v) {
		view.numberField.setText("");
		return true;
	}
}
