/*
 * The level is only stored; logging never depends on it.
 */
package org.pjsip.pjsua;

/** Stand-in for the stack's logging settings; see pjsua. */
public final class pjsua_logging_config {
	long consoleLevel = 4;

	public void setConsole_level(long value) {
		consoleLevel = value;
	}
}
