package com.misato.util;

import android.app.Application;

import java.util.ArrayList;

/**
 * The app's Application: loads the emoji list at start (ApplicationsRefresher) and holds what its
 * screens share, such as the phone's contacts the home screen loads at start (LoadContactsTask).
 */
public class ContactApplications extends Application {
	private ArrayList contacts;
	/**
	 * Secret (VIP) mode: secret messages fade and self-destruct.
	 */
	private boolean vip;

	@Override
	public void onCreate() {
		super.onCreate();
		new Thread(new ApplicationsRefresher(this)).start();
	}

	public final void setContacts(ArrayList contacts) {
		this.contacts = contacts;
	}

	public boolean isVip() {
		return vip;
	}
}
