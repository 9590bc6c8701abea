package org.pjsip.pjsua;

/** Stand-in for a call's media settings (audio and video streams, flags); see pjsua. */
public final class pjsua_call_setting {
	long audioCount = 1;
	long videoCount;
	long flag;

	public void setAud_cnt(long value) {
		audioCount = value;
	}

	public void setVid_cnt(long value) {
		videoCount = value;
	}

	public void setFlag(long value) {
		flag = value;
	}
}
