package com.misato.activity;

import com.baidu.android.pushservice.PushManager;
import com.misato.bdPush.PushHelper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * Checks on a background thread whether the server still knows this device's push user id. It
 * fetches a page for that id and joins its lines. If the answer is exactly "false", it calls
 * PushManager.a and then HomeActivity.registerPush. With no user id nothing is fetched. Network
 * errors are only printed, and the stream is closed whenever it was opened.
 */
final class PushStatusThread extends Thread {
	final PushStatusRunnable owner;

	PushStatusThread(PushStatusRunnable owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		InputStream inputStream = null;
		try {
			String userId = PushHelper.getPushUserId(this.owner.activity);
			// A null id means nothing is checked and nothing is registered.
			if (userId != null) {
				// The system property misato.pushcheck names another host[:port] (tests: localhost).
				URL url = new URL("http://" + System.getProperty("misato.pushcheck", "apps.example")
						+ "/pushdemo/pushtest.php?user_id=" + userId);
				inputStream = url.openStream();
				StringBuilder sb = new StringBuilder();
				// Reads through a 1000-character buffer.
				BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream), 1000);
				String line = reader.readLine();
				while (line != null) {
					// Lines are joined without separators, so a one-line reply arrives as the bare
					// word.
					sb.append(line);
					line = reader.readLine();
				}
				String result = sb.toString();
				String pushStatus = "=====checkPushStatus===result===" + result;
				// Any answer other than exactly "false", including an empty one, leaves push
				// registration alone.
				if ("false".equals(result)) {
					PushManager.a(this.owner.activity);
					HomeActivity.registerPush(this.owner.activity);
				}
			}
		} catch (MalformedURLException ex) {
			ex.printStackTrace();
		} catch (IOException ex2) {
			ex2.printStackTrace();
		} finally {
			// closed on a failed read too, not only after the whole answer
			if (inputStream != null) {
				try {
					inputStream.close();
				} catch (IOException ex3) {
					ex3.printStackTrace();
				}
			}
		}
	}
}
