package com.misato.util;

/**
 * App-wide state shared between screens.
 */
public final class AppConfig {
	/**
	 * Text being written for a new message; dropped when the recipient picker is cancelled.
	 */
	public static String editContent;
}
