/*
 * Stores the guide flag as the boolean "visible" in the "guide" preferences obtained through
 * NetworkUtil.getPreferences. It reads true while the key is absent, so the guide shows until
 * setGuideVisible(false) is called.
 */
package com.misato.guidepager;

import android.content.Context;
import android.content.SharedPreferences;

import com.misato.util.NetworkUtil;

/**
 * Whether the first-use guide images are still to be shown; a guide that was dismissed once stays
 * hidden.
 */
public final class GuidePager {
	public static boolean shouldShowGuide(Context context) {
		return NetworkUtil.getPreferences(context, "guide").getBoolean("visible", true);
	}

	public static void setGuideVisible(Context context, boolean visible) {
		SharedPreferences.Editor editor = NetworkUtil.getPreferences(context, "guide").edit();
		editor.putBoolean("visible", visible);
		// commit writes synchronously, so the flag is saved before the next read.
		editor.commit();
	}
}
