/*
 * Checks the update check that HomeActivity runs at start, against a version offered either by
 * UpdateOffer's server or by system properties. The cases are a newer version, with its dialog,
 * badge, download and install intent; a forced update; a reply that comes late; and no newer
 * version. setUp joins threads left by earlier tests, and tearDown clears the offer and stops the
 * server.
 */
package com.misato.home;

import static com.misato.home.HomeTesting.app;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import com.misato.R;
import com.misato.contacts.Waits;
import com.misato.start.UpdateOffer;
import com.misato.activity.HomeActivity;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import privateInterface.LoadInterface;

/**
 * The update check home runs at start, against the version the server (stand-in) offers.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeUpdateTest {
	private HttpServer server;

	@Before
	public void setUp() throws Exception {
		HomeTesting.endEarlierThreads();
	}

	@After
	public void tearDown() {
		UpdateOffer.clear();
		if (server != null) {
			server.stop(0);
		}
	}

	@Test
	public void newerVersionShowsDialogBadgeAndDownloadsAndInstalls() throws Exception {
		// Offers a 4096-byte package; the downloaded file's length is checked against that size,
		// and the dialog title must end with the offered version 2.0.
		server = UpdateOffer.offer(new byte[4096]);
		HomeActivity home = HomeTesting.startHome();

		assertTrue(Waits.until(8, () -> ShadowAlertDialog.getLatestAlertDialog() != null));
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(app().getString(R.string.update_title) + "2.0", shadowOf(dialog).getTitle().toString());
		// A normal update keeps the later button, unlike the forced one below.
		assertEquals(View.VISIBLE, dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());
		assertTrue(app().getSharedPreferences("update", 0).getBoolean("hasnewversion", false));
		assertEquals(View.VISIBLE, home.findViewById(R.id.main_tab_newversion).getVisibility());

		// Confirming downloads the package, then starts the installer's view intent and finishes
		// home.
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		assertTrue(Waits.until(5, () -> shadowOf(home).peekNextStartedActivity() != null));
		Intent install = shadowOf(home).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, install.getAction());
		assertEquals("application/vnd.android.package-archive", install.getType());
		assertEquals(4096, new File(Environment.getExternalStorageDirectory(), "Misato.apk").length());
		assertTrue(home.isFinishing());
	}

	@Test
	public void forcedUpdateOffersNoLater() throws Exception {
		// The properties supply the reply without a server; forcedUpdate true must hide the
		// negative button.
		System.setProperty("loadinterface.latestVersion", "2.0");
		System.setProperty("loadinterface.forcedUpdate", "true");
		HomeTesting.startHome();
		assertTrue(Waits.until(8, () -> ShadowAlertDialog.getLatestAlertDialog() != null));
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// Asserting "not VISIBLE" accepts either GONE or INVISIBLE.
		assertFalse(dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility() == View.VISIBLE);
		assertEquals(View.VISIBLE, dialog.getButton(DialogInterface.BUTTON_POSITIVE).getVisibility());
	}

	@Test
	public void lateVersionReplyIsAwaitedWithoutHoldingTheScreen() throws Exception {
		System.setProperty("loadinterface.latestVersion", "2.0");
		HomeTesting.startHome();
		shadowOf(Looper.getMainLooper()).idle();
		// The check has asked and handed its wait to the screen, but the reply is late.
		HomeTesting.endEarlierThreads();
		// Clearing verBean makes the reply look not yet arrived, so the wait the screen took over
		// must not block the looper.
		LoadInterface.verBean = null;
		long begin = System.currentTimeMillis();
		shadowOf(Looper.getMainLooper()).idle();
		// Idle must return in under 2 s of real time, so the screen cannot be looping on the main
		// thread for the reply.
		assertTrue(System.currentTimeMillis() - begin < 2000);
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		// The late reply arrives here; a second of looper time lets the screen notice it and show
		// the dialog.
		LoadInterface.getInstance().updateVersion("2", "1.0", null);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertTrue(ShadowAlertDialog.getLatestAlertDialog() != null);
	}

	@Test
	public void noNewerVersionShowsNothing() throws Exception {
		LoadInterface.verBean = null;
		HomeActivity home = HomeTesting.startHome();
		assertTrue(Waits.until(8, () -> LoadInterface.verBean != null));
		// A condition that is never true just waits out the limit, giving a wrongly shown dialog
		// time to appear.
		Waits.until(1, () -> false);
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		assertFalse(app().getSharedPreferences("update", 0).getBoolean("hasnewversion", false));
		assertEquals(View.GONE, home.findViewById(R.id.main_tab_newversion).getVisibility());
	}
}
