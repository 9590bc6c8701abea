package com.misato.service;

import android.content.Context;
import android.content.Intent;

/**
 * Keeps the SIP service running: the home screen checks it when it starts or comes to the front
 * (checkState), the push receiver when a push arrives and the service is not running (a). Both
 * start com.misato.service.SipService; the calls side adds the delayed re-check.
 */
public class DeviceStateReceiver {
	public static void checkState(Context context) {
		a(context);
	}

	public static void a(Context context) {
		context.startService(new Intent("com.misato.service.SipService").setPackage(context.getPackageName()));
	}
}
