/*
 * Keeps one static flag shared by every screen that extends this class; it is true from a screen's
 * onResume to its onPause.
 */
package com.misato.activity;

import android.support.v4.app.FragmentActivity;

/**
 * 所有界面的基类
 */
public class BaseActivity extends FragmentActivity {
	/**
	 * True while one of the app's screens is in front, so network changes are shown to the user.
	 */
	static boolean networkWatchEnabled = false;

	@Override
	protected void onResume() {
		super.onResume();
		networkWatchEnabled = true;
	}

	@Override
	protected void onPause() {
		super.onPause();
		// When one app screen opens another, the old screen's onPause runs before the new one's
		// onResume, so the flag ends up true.
		networkWatchEnabled = false;
	}
}
