/*
 * Holds the steps the home-screen tests share: reaching the Robolectric application, seeding the
 * "account" and "update" preferences, starting HomeActivity with its action intent, and joining
 * background threads left by earlier tests.
 */
package com.misato.home;

import android.app.Application;
import android.content.Intent;

import com.misato.activity.HomeActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Shared steps of the home screen tests.
 */
public final class HomeTesting {
	static Application app() {
		return RuntimeEnvironment.getApplication();
	}

	/**
	 * Stores an account, as the first login does, and the current version as seen before.
	 */
	static void storeAccount(String username, String password, String imei) {
		app().getSharedPreferences("account", 0).edit().putString("username", username)
				.putString("password", password).putString("imei", imei).commit();
		app().getSharedPreferences("update", 0).edit().putString("versioncode", "1.0").commit();
	}

	public static HomeActivity startHome() {
		// setup takes the activity through create, start and resume, so its start-up work has
		// begun when this returns.
		return Robolectric.buildActivity(HomeActivity.class, new Intent("com.misato.home")).setup().get();
	}

	/**
	 * Waits for the update checks and token uploads left by earlier tests: they share the server
	 * stand-in and post to the main looper, which every test reuses.
	 */
	public static void endEarlierThreads() throws InterruptedException {
		// Threads are matched by exact runtime class name, so subclasses are not waited for. Each
		// join waits at most 20 s and returns as soon as the thread ends.
		for (Thread thread : Thread.getAllStackTraces().keySet()) {
			String name = thread.getClass().getName();
			if (name.equals("com.misato.activity.VersionUpdateThread") || name.equals("com.misato.bdPush.TokenUploadThread")) {
				thread.join(20000);
			}
		}
	}
}
