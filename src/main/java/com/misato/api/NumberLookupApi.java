/*
 * parse wraps the user part of the first SIP address in the text in a NumberInfo, and getNumber
 * unwraps it.
 */
package com.misato.api;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Reads the number out of a SIP address such as "Name" <sip:+8613800000001@host:5060>.
 */
public final class NumberLookupApi {
	/**
	 * The user part is what follows sip: or sips: up to @ and may not contain @, > or ;, so
	 * "sip:1001@pbx" gives "1001".
	 */
	private static final Pattern USER = Pattern.compile("sips?:([^@>;]+)@");

	/**
	 * null when the address names no user.
	 */
	public static NumberInfo parse(String address) {
		if (address == null)
			return null;
		Matcher matcher = USER.matcher(address);
		return matcher.find() ? new NumberInfo(matcher.group(1)) : null;
	}

	public static String getNumber(NumberInfo info) {
		return info.number;
	}
}
