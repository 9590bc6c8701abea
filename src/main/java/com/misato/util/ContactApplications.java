package com.misato.util;

import android.app.Application;

import java.util.ArrayList;

/**
 * The app's Application: holds what its screens share, such as the phone's contacts the home
 * screen loads at start (LoadContactsTask).
 */
public class ContactApplications extends Application {
	private ArrayList contacts;

	public final void setContacts(ArrayList contacts) {
		this.contacts = contacts;
	}
}
