/*
 * Keeps one lazily made instance for the process; the context argument is neither stored nor used.
 */
package com.misato.util;

import android.content.Context;

/**
 * The app-wide helper the account-offline screen takes when it opens; nothing reads it.
 */
public final class ShareHelper {
	private static ShareHelper instance = null;

	public static ShareHelper getInstance(Context context) {
		if (instance == null) {
			instance = new ShareHelper();
		}
		return instance;
	}
}
