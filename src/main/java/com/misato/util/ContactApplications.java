/*
 * Starts ApplicationsRefresher on a background thread when the process starts, so onCreate returns
 * at once. The contacts, the current person and the vip flag live only in memory and are lost when
 * the process ends.
 */
package com.misato.util;

import android.app.Application;

import com.misato.bean.Person;

import java.util.ArrayList;

/**
 * The app's Application: loads the emoji list at start (ApplicationsRefresher) and holds what its
 * screens share, such as the phone's contacts the home screen loads at start (LoadContactsTask)
 * and the local user as the edit-info screen last saved it.
 */
public class ContactApplications extends Application {
	private ArrayList contacts;
	/**
	 * The same Person lives for the whole process and has no setter, so callers change it in
	 * place.
	 */
	private final Person currentPerson = new Person();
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

	public final Person getCurrentPerson() {
		return currentPerson;
	}

	public final boolean isVip() {
		return vip;
	}

	public final void setVip(boolean vip) {
		this.vip = vip;
	}
}
