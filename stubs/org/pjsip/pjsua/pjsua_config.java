/*
 * Values are only stored; csipsimple_init ignores this object, whereas pjsua applies them.
 */
package org.pjsip.pjsua;

/** Stand-in for the stack's main settings (callbacks, user agent, session timer); see pjsua. */
public final class pjsua_config {
	pjsua_callback cb;
	pj_str_t userAgent;
	long threadCount = 1;
	pjmedia_srtp_use useSrtp = pjmedia_srtp_use.PJMEDIA_SRTP_DISABLED;
	int srtpSecureSignaling;
	int natTypeInSdp;
	private pjsip_timer_setting timerSetting = new pjsip_timer_setting();

	public void setCb(pjsua_callback value) { cb = value; }
	public void setUser_agent(pj_str_t value) { userAgent = value; }
	public void setThread_cnt(long value) { threadCount = value; }
	public void setUse_srtp(pjmedia_srtp_use value) { useSrtp = value; }
	public void setSrtp_secure_signaling(int value) { srtpSecureSignaling = value; }
	public void setNat_type_in_sdp(int value) { natTypeInSdp = value; }
	public pjsip_timer_setting getTimer_setting() { return timerSetting; }
	public void setTimer_setting(pjsip_timer_setting value) { timerSetting = value; }
}
