package com.weibo.sdk.android.net;

import com.weibo.sdk.android.i;

/**
 * Stand-in for the Sina Weibo SDK's request listener (obfuscated name `g`): a(String) gets the
 * reply of a request that went through, a(i) the error of one that did not.
 */
public interface g {
	void a(String response);

	void a(i error);
}
