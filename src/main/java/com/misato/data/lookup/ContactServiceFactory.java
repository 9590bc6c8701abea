/*
 * Makes a new lookup service on the application context for every call.
 */
package com.misato.data.lookup;

import android.content.Context;

public final class ContactServiceFactory {
	public static ContactLookupService getInstance(Context context) {
		return new ContactLookupService(context.getApplicationContext());
	}
}
