package com.misato.util;

import android.content.Context;

/**
 * Stand-in for the SIP stack binding's timer host, through which the native stack schedules its
 * timers between create and destroy. The stack's stand-in (org.pjsip.pjsua.pjsua) runs its timers on
 * its own worker thread, so this only keeps the context for that span.
 */
public final class TimerWrapper {
	private static Context context;

	public static void create(Context ctx) {
		context = ctx;
	}

	public static void destroy() {
		context = null;
	}
}
