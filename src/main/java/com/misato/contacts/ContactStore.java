/*
 * Static fields, shared across screens, that hold the last duplicate search's results. They live
 * as long as the process, and any screen may read or replace them.
 */
package com.misato.contacts;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The duplicate-contact groups found last (TypeData each), kept while the app runs.
 */
public final class ContactStore {
	/**
	 * Set when a search found no duplicates, so the list screen shows its empty view.
	 */
	public static boolean ready = false;
	public static List contacts = new ArrayList();
	/**
	 * Same-name groups that share a number: name to that number.
	 */
	public static Map nameToNumber = new HashMap();
	/**
	 * Numbers shared by contacts of different names: number to the first name.
	 */
	public static Map numberToName = new HashMap();
}
