package org.pjsip.pjsua;

/** Stand-in for the session timer's settings (seconds); see pjsua. */
public final class pjsip_timer_setting {
	long minSe = 90;
	long sessExpires = 1800;

	public void setMin_se(long value) {
		minSe = value;
	}

	public void setSess_expires(long value) {
		sessExpires = value;
	}
}
