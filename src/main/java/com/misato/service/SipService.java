/*
 * onCreate builds the account manager, its binder and the restart receiver, then starts the SIP
 * stack only if the native libraries load. A ServiceException from either step is logged, not
 * rethrown. onDestroy unregisters the receiver before stopping the stack.
 */
package com.misato.service;

import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;

import com.misato.util.Logger;
import com.misato.util.SipServiceState;

/**
 * The SIP service: its account manager runs the SIP stack (calls, registration, messages). Bound
 * by the call screen, the chat and the pop-up; started by DeviceStateReceiver. Started with the
 * extra com.misato.acc.regist, it renews the registration.
 */
public final class SipService extends Service {
	public SipAccountManager accountManager;
	private final SipServiceState serviceState = new SipServiceState();
	private SipServiceBinder binder;
	private ConnectivityReceiver restartReceiver;

	@Override
	public void onCreate() {
		super.onCreate();
		accountManager = new SipAccountManager();
		// The manager's parts reach the service through this reference, so it is set before
		// anything else uses the manager.
		accountManager.setService(this);
		binder = new SipServiceBinder(this);
		restartReceiver = new ConnectivityReceiver(accountManager);
		registerReceiver(restartReceiver, new IntentFilter("com.misato.service.ACTION_SIP_REQUEST_RESTART"));
		try {
			if (accountManager.loadNativeLibs())
				accountManager.startStack();
		} catch (ServiceException e) {
			reportError("Fail to start the stack " + e);
		}
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// A sticky restart after the process was killed delivers a null intent, which is why the
		// intent is checked.
		if (intent != null && intent.getBooleanExtra("com.misato.acc.regist", false))
			accountManager.refreshRegistration(true);
		return START_STICKY;
	}

	@Override
	public IBinder onBind(Intent intent) {
		return binder;
	}

	@Override
	public void onDestroy() {
		unregisterReceiver(restartReceiver);
		accountManager.stopStack();
		super.onDestroy();
	}

	public final SipServiceState getServiceState() {
		return serviceState;
	}

	public final void reportError(String error) {
		// Errors are only logged; nothing is passed back to clients.
		Logger.error("SipService", error);
	}

	/**
	 * The end status of the last call that did not end with 200, as "code / comment".
	 */
	public final void setLastStatus(String status) {
		// The status is only logged.
		Logger.info("SipService", status);
	}
}
