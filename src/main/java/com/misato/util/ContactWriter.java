/*
 * Looks up every phone contact with the given number and saves each one through PersonDao. A null
 * lookup result saves nothing, and an empty list opens the DAO but writes nothing.
 */
package com.misato.util;

import android.content.Context;

import com.misato.database.PersonDao;
import com.misato.model.PagedResult;

import java.util.ArrayList;

/**
 * Adds an app user the server names to PERSON: each phone contact row with that number.
 */
public final class ContactWriter {
	private final Context context;

	public ContactWriter(Context context) {
		this.context = context;
	}

	public final void addContact(String phone) {
		ArrayList contacts = ContactHelper.getInstance().getContactsByPhone(context, phone);
		if (contacts == null) {
			return;
		}
		// One DAO serves all the rows of this call.
		PersonDao dao = new PersonDao(context);
		for (int i = 0; i < contacts.size(); i++) {
			dao.savePerson((PagedResult) contacts.get(i));
		}
	}
}
