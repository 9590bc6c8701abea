package com.misato.util;

import android.app.Application;

/**
 * The application: loads the emoji list at start (ApplicationsRefresher) and holds the
 * app-wide state its screens read.
 */
public final class ContactApplications extends Application {
	/**
	 * Secret (VIP) mode: secret messages fade and self-destruct.
	 */
	private boolean vip;

	@Override
	public void onCreate() {
		super.onCreate();
		new Thread(new ApplicationsRefresher(this)).start();
	}

	public boolean isVip() {
		return vip;
	}
}
