package org.pjsip.pjsua;

/** Stand-in for the call flags of a re-INVITE; see pjsua. */
public enum pjsua_call_flag {
	/**
	 * Only UNHOLD is declared; pjsua's enum has further flags.
	 */
	PJSUA_CALL_UNHOLD(1);

	private final int value;

	pjsua_call_flag(int value) {
		this.value = value;
	}

	public int swigValue() {
		return value;
	}
}
