package org.pjsip.pjsua;

/** Stand-in for the binding's own settings (header forms, keep-alives, storage folder); see pjsua. */
public final class csipsimple_config {
	int useCompactFormHeaders;
	int useCompactFormSdp;
	int useNoUpdate;
	int useNoiseSuppressor;
	int tcpKeepAliveInterval;
	int tlsKeepAliveInterval;
	int disableTcpSwitch;
	int addBandwidthTiasInSdp;
	int useZrtp;
	pj_str_t storageFolder;

	public void setUse_compact_form_headers(int value) { useCompactFormHeaders = value; }
	public void setUse_compact_form_sdp(int value) { useCompactFormSdp = value; }
	public void setUse_no_update(int value) { useNoUpdate = value; }
	public void setUse_noise_suppressor(int value) { useNoiseSuppressor = value; }
	public void setTcp_keep_alive_interval(int value) { tcpKeepAliveInterval = value; }
	public void setTls_keep_alive_interval(int value) { tlsKeepAliveInterval = value; }
	public void setDisable_tcp_switch(int value) { disableTcpSwitch = value; }
	public void setAdd_bandwidth_tias_in_sdp(int value) { addBandwidthTiasInSdp = value; }
	public void setUse_zrtp(int value) { useZrtp = value; }
	public void setStorage_folder(pj_str_t value) { storageFolder = value; }
}
