/*
 * Headers are kept, but no request ever sends them.
 */
package org.pjsip.pjsua;

import java.util.LinkedHashMap;
import java.util.Map;

/** Stand-in for the extra headers sent with a request; see pjsua. */
public final class pjsua_msg_data {
	final Map<String, String> headers = new LinkedHashMap<String, String>();
}
