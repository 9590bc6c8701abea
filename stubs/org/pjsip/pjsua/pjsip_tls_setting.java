package org.pjsip.pjsua;

/** Stand-in for a TLS transport's settings; see pjsua. */
public final class pjsip_tls_setting {
	int verifyClient;
	int method;
	int verifyServer;

	public void setVerify_client(int value) {
		verifyClient = value;
	}

	public void setMethod(int value) {
		method = value;
	}

	public void setVerify_server(int value) {
		verifyServer = value;
	}
}
