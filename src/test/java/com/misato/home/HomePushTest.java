/*
 * Checks the push registration the home screen starts: binding, keeping the push user id in the
 * account preferences, and uploading it for the logged-in account. It also checks the periodic
 * health check against a local HTTP server, which binds again when the server answers false. Bind
 * attempts are counted from the push service's RECEIVE broadcasts that Robolectric records, and
 * results are read from the "account" preferences.
 */
package com.misato.home;

import static com.misato.home.HomeTesting.app;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import com.misato.contacts.Accounts;
import com.misato.contacts.Waits;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Push registration from home: bind, keep the push user id, upload it for the account; the health
 * check that binds again.
 */
@RunWith(RobolectricTestRunner.class)
public class HomePushTest {
	/**
	 * Only the health-check test creates the server; tearDown stops it when it is set.
	 */
	private HttpServer server;

	@After
	public void tearDown() {
		// Puts misato.pushcheck back to plain localhost, so a port chosen by one test does not
		// reach later tests in the same JVM.
		System.setProperty("misato.pushcheck", "localhost");
		if (server != null) {
			server.stop(0);
		}
	}

	@Test
	public void homeBindsPushAndUploadsTheUserIdForTheAccount() throws Exception {
		// Joins the update and upload threads of earlier tests so their posts cannot land during
		// this one.
		HomeTesting.endEarlierThreads();
		// A user registered with the server (stand-in), as the first login leaves it
		HomeTesting.storeAccount("13800138000", Accounts.register("13800138000", "imei-1"), "imei-1");

		HomeTesting.startHome();
		SharedPreferences account = app().getSharedPreferences("account", 0);
		// push_token equal to the username shows that the upload for this account has run.
		assertTrue(Waits.until(10, () -> "13800138000".equals(account.getString("push_token", null))));
		assertNotNull(account.getString("push_userid", null));
	}

	@Test
	public void failedBindKeepsNoUserId() throws Exception {
		// Fakes the push service's reply to a bind, with an error, as a broadcast addressed to
		// this app's package.
		Intent reply = new Intent("com.baidu.android.pushservice.action.RECEIVE").setPackage(app().getPackageName())
				.putExtra("method", "method_bind").putExtra("error_msg", 30603)
				.putExtra("content", "{\"error_msg\":\"authentication failed\"}".getBytes());
		app().sendBroadcast(reply);
		// Lets the receiver run on the main looper before the preferences are read.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
		assertNull(app().getSharedPreferences("account", 0).getString("push_userid", null));
		// No bindUserid broadcast may go out, since there is no user id to announce.
		for (Intent sent : shadowOf(app()).getBroadcastIntents()) {
			assertTrue(!"com.misato.broadcast.bindUserid".equals(sent.getAction()));
		}
	}

	@Test
	public void healthCheckAnsweredFalseBindsAgain() throws Exception {
		// Copy-on-write, because the server's handler thread adds to the list while the test
		// thread reads it.
		List<String> queries = new CopyOnWriteArrayList<String>();
		// Port 0 lets the system choose a free port, which is read back to point misato.pushcheck
		// at this server.
		server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
		server.createContext("/pushdemo/pushtest.php", exchange -> {
			queries.add(exchange.getRequestURI().getQuery());
			byte[] body = "false".getBytes();
			exchange.sendResponseHeaders(200, body.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(body);
			}
		});
		server.start();
		System.setProperty("misato.pushcheck", "localhost:" + server.getAddress().getPort());
		// The stored push_userid is what the check sends as its user_id query.
		app().getSharedPreferences("account", 0).edit().putString("push_userid", "4242").commit();

		HomeTesting.startHome();
		// The first bind comes from start. Ten seconds of looper time then fire the scheduled
		// check, and its false answer causes the second bind.
		assertTrue(Waits.until(3, () -> binds() == 1));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
		assertTrue(Waits.until(3, () -> binds() == 2));
		assertEquals("user_id=4242", queries.get(0));
	}

	/**
	 * Counts every recorded broadcast with the push service's RECEIVE action, whoever sent it; the
	 * health-check test sends none itself.
	 */
	private static int binds() {
		int binds = 0;
		for (Intent sent : shadowOf(app()).getBroadcastIntents()) {
			if ("com.baidu.android.pushservice.action.RECEIVE".equals(sent.getAction())) {
				binds++;
			}
		}
		return binds;
	}
}
