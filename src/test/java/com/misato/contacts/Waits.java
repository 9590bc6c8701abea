/*
 * Offers a polling helper for tests whose results arrive from background threads or posted
 * main-looper work.
 */
package com.misato.contacts;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Polls background work: sleeps and idles the main looper until the condition holds. */
public final class Waits {
	public static boolean until(int seconds, BooleanSupplier condition) throws InterruptedException {
		for (int i = 0; i < seconds * 10; i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			if (condition.getAsBoolean()) {
				return true;
			}
			Thread.sleep(100);
		}
		// One last check after the final sleep, so a condition met during that sleep still counts.
		return condition.getAsBoolean();
	}
}
