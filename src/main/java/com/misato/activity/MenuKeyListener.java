/*
 * Key handling on the photo menu dialog: releasing BACK while the menu is shown clears menuShown
 * and starts the slide-out animation on the menu view.
 */
package com.misato.activity;

import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;

/**
 * BACK slides the photo menu out instead of closing it at once.
 */
final class MenuKeyListener implements DialogInterface.OnKeyListener {
	final EditInfoActivity activity;
	private final View menuView;

	MenuKeyListener(EditInfoActivity activity, View menuView) {
		this.activity = activity;
		this.menuView = menuView;
	}

	@Override
	public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP && activity.menuShown) {
			activity.menuShown = false;
			menuView.startAnimation(activity.slideOutAnimation);
			return true;
		}
		// Every other BACK event, the press included, is consumed so the dialog never closes on
		// BACK by itself; other keys go on to the dialog.
		return keyCode == KeyEvent.KEYCODE_BACK;
	}
}
