/*
 * Appends "+" at the end of the text rather than at the cursor, and returns true so the long press
 * is not followed by a plain click.
 */
package com.misato.activity.views;

import android.view.View;

/**
 * Holding 0 types "+", the international prefix.
 */
final class ZeroLongClickListener implements View.OnLongClickListener {
	final DialpadIntegratedView view;

	ZeroLongClickListener(DialpadIntegratedView view) {
		this.view = view;
	}

	@Override
	public final boolean onLongClick(View v) {
		view.numberField.setText(view.numberField.getText().toString() + "+");
		return true;
	}
}
