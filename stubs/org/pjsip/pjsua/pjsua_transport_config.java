/*
 * The port is only stored; pjsua would listen on it.
 */
package org.pjsip.pjsua;

/** Stand-in for a transport's settings (local port, TLS); see pjsua. */
public final class pjsua_transport_config {
	long port;
	private pjsip_tls_setting tlsSetting = new pjsip_tls_setting();

	public void setPort(long value) {
		port = value;
	}

	public pjsip_tls_setting getTls_setting() {
		return tlsSetting;
	}

	public void setTls_setting(pjsip_tls_setting value) {
		tlsSetting = value;
	}
}
