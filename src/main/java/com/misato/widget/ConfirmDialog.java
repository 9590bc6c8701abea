/*
 * Wraps an AlertDialog.Builder: set the content and buttons first, then show creates and shows a
 * new dialog.
 */
package com.misato.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * A yes/no question.
 */
public final class ConfirmDialog {
	/**
	 * The content is a plain message.
	 */
	public static int CONTENT_STYLE = 0;
	private final AlertDialog.Builder builder;

	public ConfirmDialog(Context context) {
		builder = new AlertDialog.Builder(context);
	}

	public final void setContent(int resId, int style) {
		// The style argument is not read; every content is shown as a plain message.
		builder.setMessage(resId);
	}

	public final void setPositiveButton(int resId, DialogInterface.OnClickListener listener) {
		builder.setPositiveButton(resId, listener);
	}

	public final void setNegativeButton(int resId, DialogInterface.OnClickListener listener) {
		builder.setNegativeButton(resId, listener);
	}

	public final void show() {
		// Each call creates a new dialog from the builder as it stands.
		builder.create().show();
	}
}
