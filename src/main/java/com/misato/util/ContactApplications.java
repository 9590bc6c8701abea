package com.misato.util;

import android.app.Application;

import com.misato.bean.Person;

/**
 * The app's Application: state shared by all screens.
 */
public class ContactApplications extends Application {
	/**
	 * The local user, as the edit-info screen last saved it.
	 */
	private final Person currentPerson = new Person();

	public final Person getCurrentPerson() {
		return currentPerson;
	}
}
