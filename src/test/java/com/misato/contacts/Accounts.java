/*
 * Drives the registration client through the same calls as sign-up, reads the one-time code back
 * out of Robolectric's captured log, and can then save the result as the device's logged-in
 * account.
 */
package com.misato.contacts;

import android.content.Context;

import com.misato.util.NetworkUtil;

import org.robolectric.shadows.ShadowLog;

import privateInterface.LoadInterface;

/** Registers users with the server stand-in the way the registration screens do. */
public final class Accounts {
	/** Registers the phone; returns its password (the SMS code). */
	public static String register(String phone, String imei) {
		LoadInterface server = LoadInterface.getInstance();
		server.socketInit("localhost", 1888, 0, 0, 0, 0);
		server.verifyUserId(phone, imei, "brand", "model", "os", "51");
		String code = null;
		// The code is only visible in the log; the loop keeps the last match, so a phone
		// registered twice gets its newest code, and no match leaves the code null.
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("LoadInterface")) {
			if (item.msg.startsWith("SMS to " + phone + ": code ")) {
				code = item.msg.substring(item.msg.lastIndexOf(' ') + 1);
			}
		}
		server.verifyAuthCode(code + "1.0");
		return code;
	}

	/** Registers the phone and keeps it as this phone's account, logged in. */
	public static void login(Context context, String phone, String imei) {
		// The account is saved with commit, so the preferences are written before SetUserInfo runs
		// and before any code that reads them.
		String password = register(phone, imei);
		NetworkUtil.getPreferences(context, "account").edit().putString("username", phone)
				.putString("password", password).putString("imei", imei).commit();
		LoadInterface.getInstance().SetUserInfo(phone, password, imei);
	}
}
