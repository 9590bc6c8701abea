/*
 * Values are only stored; csipsimple_init ignores them, whereas pjsua configures its sound device
 * and codecs from them.
 */
package org.pjsip.pjsua;

/** Stand-in for the stack's media settings (sound device, codec clock, echo canceller); see pjsua. */
public final class pjsua_media_config {
	long channelCount = 1;
	long ecTailLen;
	long ecOptions;
	long quality;
	long clockRate = 16000;
	long audioFramePtime = 20;
	int sndAutoCloseTime;
	int noVad;
	int hasIoqueue;
	int enableIce;

	public void setChannel_count(long value) { channelCount = value; }
	public void setEc_tail_len(long value) { ecTailLen = value; }
	public void setEc_options(long value) { ecOptions = value; }
	public void setQuality(long value) { quality = value; }
	public void setClock_rate(long value) { clockRate = value; }
	public void setAudio_frame_ptime(long value) { audioFramePtime = value; }
	public void setSnd_auto_close_time(int value) { sndAutoCloseTime = value; }
	public void setNo_vad(int value) { noVad = value; }
	public void setHas_ioqueue(int value) { hasIoqueue = value; }
	public void setEnable_ice(int value) { enableIce = value; }
}
