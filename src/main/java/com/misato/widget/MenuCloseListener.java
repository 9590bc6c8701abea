/*
 * Dismissal fires on every way the dialog closes, so the listener always gets the message back,
 * including an interval an answer just set.
 */
package com.misato.widget;

import android.content.DialogInterface;

/**
 * Hands the shown message back when the alarm dialog closes, answered or not.
 */
final class MenuCloseListener implements DialogInterface.OnDismissListener {
	final MessageMenu menu;

	MenuCloseListener(MessageMenu menu) {
		this.menu = menu;
	}

	@Override
	public final void onDismiss(DialogInterface dialog) {
		menu.listener.replaceItem(menu.position, menu.message);
	}
}
