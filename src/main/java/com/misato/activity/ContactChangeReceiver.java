/*
 * Starts a fresh DuplicateContactsTask for each broadcast, so the duplicate list is rebuilt from
 * the current contacts. Tasks started by broadcasts that come close together are not merged.
 */
package com.misato.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * "showsamecontact": the contacts changed, search the duplicates again.
 */
final class ContactChangeReceiver extends BroadcastReceiver {
	final SameCotactsListActivity activity;

	ContactChangeReceiver(SameCotactsListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onReceive(Context context, Intent intent) {
		new DuplicateContactsTask(activity).execute();
	}
}
