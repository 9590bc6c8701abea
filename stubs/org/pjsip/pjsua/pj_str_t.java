package org.pjsip.pjsua;

/** Stand-in for the SIP stack's string (pointer and length); see pjsua. */
public final class pj_str_t {
	private final String ptr;

	pj_str_t(String ptr) {
		this.ptr = ptr;
	}

	/**
	 * Here the length is always the Java string's length, and 0 for null; in pjsip it is a field
	 * of its own, set apart from the pointer.
	 */
	public long getSlen() {
		return ptr == null ? 0 : ptr.length();
	}

	public String getPtr() {
		return ptr;
	}

	@Override
	public String toString() {
		return ptr;
	}
}
