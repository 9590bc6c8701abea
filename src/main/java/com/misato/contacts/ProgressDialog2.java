/*
 * A plain ProgressDialog subtype with no added behaviour, built from a context.
 */
package com.misato.contacts;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * Shown while duplicates are deleted or merged.
 */
public final class ProgressDialog2 extends ProgressDialog {
	public ProgressDialog2(Context context) {
		super(context);
	}
}
