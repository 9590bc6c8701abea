/*
 * Writes one boolean, key "enabled", through NetworkUtil's prefs and commits it synchronously.
 * Each getInstance call makes a new wrapper on the application context, so instances hold no state
 * of their own.
 */
package com.misato.data.local;

import android.content.Context;

import com.misato.util.NetworkUtil;

/**
 * A switch kept in prefs "settings_store". The home screen turns it on when the contact search
 * resource is ready (broadcast "com.misato.contact.searchResource") and once after it starts.
 */
public final class SettingsStore {
	private final Context context;

	private SettingsStore(Context context) {
		this.context = context;
	}

	public static SettingsStore getInstance(Context context) {
		return new SettingsStore(context.getApplicationContext());
	}

	public final void setEnabled(boolean enabled) {
		NetworkUtil.getPreferences(context, "settings_store").edit().putBoolean("enabled", enabled).commit();
	}
}
