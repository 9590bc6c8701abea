/*
 * Robolectric tests of the About screen's version check and the update download that follows it.
 * openAndCheck starts the screen and waits out its own check. Tests then tap the check row and
 * read the toast or the offer dialog, and drive a download served by a local HttpServer. They
 * check the started VersionService, the installer intent and the saved APK. The row is disabled
 * while an offer or download is up and comes back when either ends.
 */
package com.misato.more;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import com.misato.R;
import com.misato.activity.AboutActivity;
import com.misato.activity.MainActivity;
import com.misato.contacts.Waits;
import com.misato.start.UpdateOffer;
import com.misato.service.VersionService;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import privateInterface.LoadInterface;

@RunWith(RobolectricTestRunner.class)
public class AboutTest {
	@After
	public void clearOffer() {
		// Runs after every test, pass or fail, because UpdateOffer's state is static and would
		// otherwise reach the next test.
		UpdateOffer.clear();
	}

	@Test
	public void checkWithoutNewerVersionSaysNewest() throws Exception {
		Activity about = openAndCheck();
		// With no offer set up, the installed version reads 1.0 and the check finds nothing newer.
		assertEquals("1.0", ((android.widget.TextView) about.findViewById(R.id.tv_now_version)).getText().toString());
		about.findViewById(R.id.layLink).performClick();
		assertEquals(about.getString(R.string.message_no_new_version), ShadowToast.getTextOfLatestToast());
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void checkTappedBeforeTheReplyAnswersWhenItLands() throws Exception {
		// Clearing the static verBean makes the screen run its check from scratch, so the tap
		// below lands while that check is still pending.
		LoadInterface.verBean = null;
		Activity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
		View checking = about.findViewById(R.id.pb_version);
		// The screen's own check is still on its way (about 4 s).
		long begin = System.currentTimeMillis();
		about.findViewById(R.id.layLink).performClick();
		// The tap must return within 1 s of real time rather than block until the check ends.
		assertTrue(System.currentTimeMillis() - begin < 1000);
		assertNull(ShadowToast.getTextOfLatestToast());
		// Polls in real time, up to 100 rounds of 100 ms, running main-looper work each round,
		// until the spinner leaves VISIBLE.
		for (int i = 0; i < 100 && checking.getVisibility() == View.VISIBLE; i++) {
			Thread.sleep(100);
			shadowOf(Looper.getMainLooper()).idle();
		}
		// One more simulated second delivers the answer the tap was waiting for, which shows the
		// no-new-version toast.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals(about.getString(R.string.message_no_new_version), ShadowToast.getTextOfLatestToast());
	}

	/** A newer version is offered; "Update now" downloads it with the notification service and opens the installer. */
	@Test
	public void checkWithNewerVersionDownloadsIt() throws Exception {
		byte[] apk = "apk bytes".getBytes("UTF-8");
		// offer serves these bytes and returns its server, which the finally stops.
		HttpServer server = UpdateOffer.offer(apk);
		try {
			Activity about = openAndCheck();
			about.findViewById(R.id.layLink).performClick();
			AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
			// The offer's title ends with the offered version, and the "update" preferences record
			// that a newer one exists.
			assertTrue(shadowOf(offer).getTitle().toString().endsWith("2.0"));
			assertTrue(RuntimeEnvironment.getApplication().getSharedPreferences("update", Context.MODE_PRIVATE)
					.getBoolean("hasnewversion", false));
			// The row is disabled while the offer is open.
			assertFalse(about.findViewById(R.id.layLink).isEnabled());
			offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
			shadowOf(Looper.getMainLooper()).idle();

			// Update now starts VersionService. The installer intent only follows when the
			// download ends, so it is polled for.
			assertEquals(VersionService.class.getName(),
					shadowOf(about).getNextStartedService().getComponent().getClassName());
			assertTrue(Waits.until(5, () -> shadowOf(about).peekNextStartedActivity() != null));
			Intent install = shadowOf(about).getNextStartedActivity();
			assertEquals("application/vnd.android.package-archive", install.getType());
			// The download lands as Misato.apk at the root of external storage, byte for byte.
			assertArrayEquals(apk, Files.readAllBytes(new File(Environment.getExternalStorageDirectory(), "Misato.apk").toPath()));
			assertTrue(about.findViewById(R.id.layLink).isEnabled());
		} finally {
			server.stop(0);
		}
	}

	/** "Later" and a cancelled download both give the check row back; a cancelled download installs nothing. */
	@Test
	public void laterAndCancelGiveTheCheckBack() throws Exception {
		java.util.concurrent.CountDownLatch release = new java.util.concurrent.CountDownLatch(1);
		HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
		// Announces 2048 bytes but sends only 1024, then holds the rest until release opens. That
		// leaves the download at 1024/2048 = 50 percent.
		server.createContext("/Misato.apk", exchange -> {
			exchange.sendResponseHeaders(200, 2048);
			exchange.getResponseBody().write(new byte[1024]);
			exchange.getResponseBody().flush();
			try {
				release.await();
				exchange.getResponseBody().write(new byte[1024]);
			} catch (InterruptedException e) {
			}
			exchange.close();
		});
		server.start();
		// These properties point the check at version 2.0 and at this server's APK URL.
		System.setProperty("loadinterface.latestVersion", "2.0");
		System.setProperty("loadinterface.apkUrl", "http://localhost:" + server.getAddress().getPort() + "/Misato.apk");
		try {
			Activity about = openAndCheck();
			View check = about.findViewById(R.id.layLink);
			check.performClick();
			// Later dismisses the offer and enables the row again.
			ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
			shadowOf(Looper.getMainLooper()).idle();
			assertTrue(check.isEnabled());

			check.performClick();
			ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
			shadowOf(Looper.getMainLooper()).idle();
			AlertDialog progress = ShadowAlertDialog.getLatestAlertDialog();
			// The progress read here is MainActivity's static field, expected at 50 from the
			// half-sent body.
			Waits.until(5, () -> MainActivity.downloadProgress != 0);
			assertEquals(50, MainActivity.downloadProgress);
			// Cancel on the progress dialog hides it and gives the row back while the server is
			// still holding the rest.
			progress.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
			shadowOf(Looper.getMainLooper()).idle();
			assertFalse(progress.isShowing());
			assertTrue(check.isEnabled());
			// Releasing the latch lets the body complete. 500 ms of real time and 500 ms of
			// simulated time give a late result the chance to act, and still no installer may
			// start.
			release.countDown();
			Thread.sleep(500);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
			assertNull(shadowOf(about).getNextStartedActivity());
		} finally {
			server.stop(0);
		}
	}

	/** The notification follows the download's progress and goes, with the service, at its end. */
	@Test
	public void notificationFollowsDownloadToItsEnd() throws Exception {
		// 40 is set before create, so the service starts with a download under way and posts
		// notification 0.
		MainActivity.downloadProgress = 40;
		VersionService service = Robolectric.buildService(VersionService.class).create().get();
		NotificationManager manager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
		assertNotNull(shadowOf(manager).getNotification(0));
		// Only the static progress changes here, so the service is expected to pick up 100 on its
		// own, stop itself and remove notification 0.
		MainActivity.downloadProgress = 100;
		assertTrue(Waits.until(5, () -> shadowOf(service).isStoppedBySelf()));
		assertNull(shadowOf(manager).getNotification(0));
	}

	/** Starts the About screen and waits for its check (about 4 s) to have asked the server. */
	static Activity openAndCheck() throws InterruptedException {
		Activity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
		View checking = about.findViewById(R.id.pb_version);
		// The check counts as done once the spinner leaves VISIBLE, and the next line requires
		// GONE, not INVISIBLE.
		Waits.until(10, () -> checking.getVisibility() != View.VISIBLE);
		assertEquals(View.GONE, checking.getVisibility());
		return about;
	}
}
