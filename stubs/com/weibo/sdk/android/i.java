package com.weibo.sdk.android;

/**
 * Stand-in for the Sina Weibo SDK's exception (obfuscated name `i`): the error a Weibo request
 * reports to its listener. The SDK itself (a sign-in and share service) cannot be had.
 */
public class i extends Exception {
	public i(String message) {
		super(message);
	}
}
