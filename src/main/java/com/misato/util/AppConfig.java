package com.misato.util;

import com.misato.model.NotifyMessage;

/**
 * App-wide state shared between screens.
 */
public final class AppConfig {
	/**
	 * Text being written for a new message; dropped when the recipient picker is cancelled.
	 */
	public static String editContent;
	/**
	 * A chat message to forward, parked while the recipients are picked; the chat opened with them
	 * sends it and clears it.
	 */
	public static NotifyMessage transpondMessage;
}
