/*
 * Forwards every broadcast it gets, whatever its action, to SipAccountManager.resetRegistration
 * for the manager passed at construction. SipService registers it while running and unregisters it
 * on destroy.
 */
package com.misato.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Renews the registration: after a network change (codec priorities follow the new network) and
 * when a restart is requested (com.misato.service.ACTION_SIP_REQUEST_RESTART, sent on a push).
 */
final class ConnectivityReceiver extends BroadcastReceiver {
	final SipAccountManager manager;

	ConnectivityReceiver(SipAccountManager manager) {
		this.manager = manager;
	}

	@Override
	public final void onReceive(Context context, Intent intent) {
		SipAccountManager.resetRegistration(manager);
	}
}
