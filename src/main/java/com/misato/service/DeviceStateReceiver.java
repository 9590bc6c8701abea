/*
 * Starts the SIP service only when an account is stored. getService builds the explicit service
 * intent or returns null, and onReceive hands the work to DeviceStateHandler after a delay.
 */
package com.misato.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.misato.util.NetworkUtil;

/**
 * Keeps the SIP service running for a logged-in user: started by the home screen and the push
 * receiver (checkState), and 3 s after the device boots or its network changes (this receiver,
 * which then also renews the registration).
 */
public final class DeviceStateReceiver extends BroadcastReceiver {
	final DeviceStateHandler handler = new DeviceStateHandler(this);

	/**
	 * The intent that starts the SIP service, or null while no account is stored.
	 */
	static Intent getService(Context context) {
		SharedPreferences account = NetworkUtil.getPreferences(context, "account");
		// A cleared account, or a username still at the default sentinel, means nobody is logged
		// in.
		if (account.getBoolean("iscleared", false) || account.getString("username", "##@@##").equals("##@@##"))
			return null;
		Intent intent = new Intent("com.misato.service.SipService");
		intent.setPackage(context.getPackageName());
		return intent;
	}

	public static void checkState(Context context) {
		Intent intent = getService(context);
		if (intent != null)
			context.startService(intent);
	}

	final void startSipService(Context context, boolean register) {
		// Callers must first check that an account is stored, since getService returns null
		// otherwise.
		context.startService(getService(context).putExtra("com.misato.acc.regist", register));
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// The application context outlives this broadcast, and the delayed check needs a context
		// that lasts.
		handler.scheduleDelayedCheck(3000L, context.getApplicationContext());
	}
}
