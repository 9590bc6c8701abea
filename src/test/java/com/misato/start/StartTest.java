/*
 * Covers MainActivity's start-up path under Robolectric: splash, version check, update dialog, APK
 * download, guide pager, and the choice between registration and home. Each test seeds state
 * first. That state is a stored account, a stored version, the static LoadInterface.verBean, or
 * loadinterface.* system properties (directly or through UpdateOffer). The test then starts the
 * activity and polls for the result, since the version reply arrives off the main thread. System
 * properties live for the whole JVM, so tearDown withdraws the offer and stops any APK server
 * after every test.
 */
package com.misato.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;

import com.misato.R;
import com.misato.activity.MainActivity;
import com.misato.contacts.Waits;
import com.misato.database.MessageDatabase;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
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

/** The start: splash, version check, APK download, route, what's-new guide, the "updated" notice. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
	/**
	 * Set only by the download test; null otherwise, which tearDown checks before stopping it.
	 */
	private HttpServer server;

	@After
	public void tearDown() {
		// Without this, a newer version set by one test would still be offered to the next.
		UpdateOffer.clear();
		if (server != null) {
			// Stops at once, with no grace period for open exchanges.
			server.stop(0);
		}
	}

	private static MainActivity start() {
		return Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	/**
	 * The account lets the guide lead home. With sameVersion, "1.0" is stored as the version
	 * already seen; the guide test shows the app itself stores "1.0" on leaving the guide.
	 */
	private static void storeAccount(boolean sameVersion) {
		Context app = RuntimeEnvironment.getApplication();
		app.getSharedPreferences("account", 0).edit().putString("username", "13800000001")
				.putString("password", "123456").putString("imei", "imei-1").commit();
		if (sameVersion) {
			app.getSharedPreferences("update", 0).edit().putString("versioncode", "1.0").commit();
		}
	}

	private static boolean guideShown(MainActivity activity) {
		// The guide is judged shown only by whether its pager view exists in the activity.
		return activity.findViewById(R.id.guidePages) != null;
	}

	@Test
	public void splashConnectsAndAsksForTheLatestVersion() throws Exception {
		// Cleared first so the wait below can only be satisfied by this start's reply.
		LoadInterface.verBean = null;
		MainActivity activity = start();
		assertNotNull(((ImageView) activity.findViewById(R.id.sh)).getDrawable());
		assertTrue(Waits.until(10, () -> LoadInterface.verBean != null));
	}

	@Test
	public void newInstallShowsTheGuideAndItsLastPageLeadsToRegistration() throws Exception {
		MainActivity activity = start();
		assertTrue(Waits.until(10, () -> guideShown(activity)));
		ViewPager pager = (ViewPager) activity.findViewById(R.id.guidePages);
		// Four guide pages, so index 3 is the last.
		assertEquals(4, pager.getAdapter().getCount());
		pager.setCurrentItem(3);
		// Lets the page change settle before a child is picked.
		shadowOf(Looper.getMainLooper()).idle();
		// The test takes the pager's last child as the final page's view.
		pager.getChildAt(pager.getChildCount() - 1).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("com.misato.firstlogin1", shadowOf(activity).getNextStartedActivity().getAction());
	}

	@Test
	public void guideLeadsHomeWithAnAccountAndStoresTheVersion() throws Exception {
		storeAccount(false);
		MainActivity activity = start();
		assertTrue(Waits.until(10, () -> guideShown(activity)));
		ViewPager pager = (ViewPager) activity.findViewById(R.id.guidePages);
		pager.setCurrentItem(3);
		shadowOf(Looper.getMainLooper()).idle();
		pager.getChildAt(pager.getChildCount() - 1).performClick();
		// No idle is needed: the click starts home at once.
		assertEquals("com.misato.home", shadowOf(activity).getNextStartedActivity().getAction());
		// Leaving the guide stores the version, which is what later sends a start with an account
		// straight home.
		assertEquals("1.0", activity.getSharedPreferences("update", 0).getString("versioncode", null));
	}

	@Test
	public void sameVersionWithAnAccountGoesStraightHome() throws Exception {
		storeAccount(true);
		MainActivity activity = start();
		// Going straight home finishes the splash; the guide must never appear.
		assertTrue(Waits.until(10, () -> activity.isFinishing()));
		assertEquals("com.misato.home", shadowOf(activity).getNextStartedActivity().getAction());
		assertFalse(guideShown(activity));
	}

	@Test
	public void updatedNoticeIsStoredOnceWithTheUnreadCounterRaised() throws Exception {
		MainActivity first = start();
		assertTrue(Waits.until(10, () -> guideShown(first)));
		// A second start of the same install must not store the notice again.
		MainActivity second = start();
		assertTrue(Waits.until(10, () -> guideShown(second)));
		MessageDatabase database = new MessageDatabase(RuntimeEnvironment.getApplication());
		Cursor rows = database.queryAllMessages("s40000000001");
		assertEquals(1, rows.getCount());
		rows.moveToFirst();
		// Column 3 of a message row is compared with the notice's text.
		assertEquals(first.getString(R.string.update_message_content), rows.getString(3));
		rows.close();
		Cursor unread = database.queryUnread();
		// The last row of the unread query is read, and its column 1 must show the counter raised
		// to 1.
		unread.moveToLast();
		assertEquals(1, unread.getInt(1));
		unread.close();
	}

	@Test
	public void optionalUpdateCanBeDeclined() throws Exception {
		// This property makes the version reply announce 2.0, so an update dialog comes up.
		System.setProperty("loadinterface.latestVersion", "2.0");
		MainActivity activity = start();
		assertTrue(Waits.until(10, () -> ShadowAlertDialog.getLatestAlertDialog() != null));
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertNotNull(dialog.getButton(DialogInterface.BUTTON_NEGATIVE));
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		assertTrue(Waits.until(10, () -> guideShown(activity)));
		// Declining still records that a newer version exists.
		assertTrue(activity.getSharedPreferences("update", 0).getBoolean("hasnewversion", false));
	}

	@Test
	public void lateVersionReplyIsAwaitedWithoutHoldingTheSplash() throws Exception {
		System.setProperty("loadinterface.latestVersion", "2.0");
		LoadInterface.verBean = null;
		start();
		// The splash has asked (its wait for the reply begins 200 ms later), but the reply is late.
		for (int i = 0; i < 100 && LoadInterface.verBean == null; i++)
			Thread.sleep(100);
		// Waits past the point where the splash begins waiting for the reply.
		Thread.sleep(200);
		// Cleared again so the splash's wait sees no reply at all.
		LoadInterface.verBean = null;
		long begin = System.currentTimeMillis();
		// Advancing 300 ms of looper time must take under 2 s of real time: the wait may not block
		// the main thread.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
		assertTrue(System.currentTimeMillis() - begin < 2000);
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		// The reply arrives only now, and one second of looper time later the update dialog must
		// be up.
		LoadInterface.getInstance().updateVersion("2", "1.0", null);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertNotNull(ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void forcedUpdateOffersNoWayOut() throws Exception {
		System.setProperty("loadinterface.latestVersion", "2.0");
		System.setProperty("loadinterface.forcedUpdate", "true");
		start();
		assertTrue(Waits.until(10, () -> ShadowAlertDialog.getLatestAlertDialog() != null));
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// A forced update shows only the accept button; the decline button exists but is hidden.
		assertTrue(dialog.getButton(DialogInterface.BUTTON_POSITIVE).isShown());
		assertFalse(dialog.getButton(DialogInterface.BUTTON_NEGATIVE).isShown());
	}

	@Test
	public void updateDownloadsTheApkAndAsksToInstallIt() throws Exception {
		// 3000 zero bytes; only the length is compared, so the content does not matter.
		byte[] apk = new byte[3000];
		server = UpdateOffer.offer(apk);
		MainActivity activity = start();
		assertTrue(Waits.until(10, () -> ShadowAlertDialog.getLatestAlertDialog() != null));
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		assertTrue(Waits.until(10, () -> shadowOf(activity).peekNextStartedActivity() != null));
		Intent install = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, install.getAction());
		assertEquals("application/vnd.android.package-archive", install.getType());
		// The download is written to external storage as "Misato.apk" in full.
		assertEquals(apk.length, new File(Environment.getExternalStorageDirectory(), "Misato.apk").length());
	}

	@Test
	public void failedDownloadShowsItsToastAndGoesOn() throws Exception {
		System.setProperty("loadinterface.latestVersion", "2.0");
		// Nothing in the test listens on port 1, so the download fails to connect.
		System.setProperty("loadinterface.apkUrl", "http://localhost:1/misato.apk");
		MainActivity activity = start();
		assertTrue(Waits.until(10, () -> ShadowAlertDialog.getLatestAlertDialog() != null));
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		assertTrue(Waits.until(10, () -> guideShown(activity)));
		assertEquals(activity.getString(R.string.error_downloading_update), ShadowToast.getTextOfLatestToast());
		// A failed download must not ask to install anything.
		assertNull(shadowOf(activity).getNextStartedActivity());
	}
}
