/*
 * Clears menuShown whenever the photo menu dialog is dismissed, by any means, so MenuKeyListener
 * does not animate a menu that is already gone.
 */
package com.misato.activity;

import android.content.DialogInterface;

/**
 * The photo menu is closed.
 */
final class MenuDismissListener implements DialogInterface.OnDismissListener {
	final EditInfoActivity activity;

	MenuDismissListener(EditInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onDismiss(DialogInterface dialog) {
		activity.menuShown = false;
	}
}
