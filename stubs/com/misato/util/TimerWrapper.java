package com.misato.util;

import android.content.Context;

/**
 * Stand-in for the SIP stack binding's timer host, through which the native stack schedules its
 * timers between create and destroy. The stack's stand-in (org.pjsip.pjsua.pjsua) runs its timers on
 * its own worker thread, so there is nothing to host.
 */
public final class TimerWrapper {
	public static void create(Context ctx) {
	}

	public static void destroy() {
	}
}
