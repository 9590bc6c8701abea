/*
 * Drives the call screen against a real SipService that Robolectric builds and registers as the
 * bound service, then checks three things: what the pjsua layer logged under the "pjsua" tag, what
 * the screen shows, and the call-log and notification side effects. A test that starts the service
 * keeps its controller in the shared field so tearDown destroys it. Every call screen goes through
 * callScreen so tearDown can close the ones a test left open. The service is always registered
 * before the screen is set up and binds. The static helpers stack and startService are shared with
 * MessageTest and ChatTest.
 */
package com.misato.calls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Looper;
import android.provider.CallLog;
import android.view.View;
import android.widget.TextView;

import com.misato.R;
import com.misato.activity.CallingActivity;
import com.misato.contacts.Waits;
import com.misato.service.DeviceStateReceiver;
import com.misato.service.SipService;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** The call screen and the SIP service behind it. */
@RunWith(RobolectricTestRunner.class)
public class CallTest {
	/**
	 * The Robolectric application of this run; system services, the content resolver and
	 * preferences all come from it.
	 */
	private final Application app = RuntimeEnvironment.getApplication();
	/**
	 * Stays null in tests that never start the service, which is why tearDown checks it before
	 * destroying.
	 */
	private ServiceController<SipService> service;
	/**
	 * Collects every screen built by callScreen, including ones a test already destroyed itself.
	 */
	private final List<ActivityController<CallingActivity>> screens = new ArrayList<>();

	@After
	public void tearDown() {
		// callIsPlacedAnsweredAndLogged destroys its screen on its own, so the isDestroyed check
		// keeps that controller from being driven through pause, stop and destroy a second time.
		for (ActivityController<CallingActivity> screen : screens)
			if (!screen.get().isDestroyed())
				screen.pause().stop().destroy();
		if (service != null)
			service.destroy();
	}

	/** What the stand-in stack was asked to do, in order. */
	public static String stack() {
		// Joins every message logged under the "pjsua" tag in log order, one per line. Assertions
		// can then use contains for any step and endsWith for the most recent one.
		StringBuilder log = new StringBuilder();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("pjsua"))
			log.append(item.msg).append('\n');
		return log.toString();
	}

	/** The SIP service as the app binds it, with a logged-in account unless told otherwise. */
	static ServiceController<SipService> startService(boolean account) {
		Application app = RuntimeEnvironment.getApplication();
		// The username is committed before create so the service finds an account when it starts;
		// with account false the test relies on no username having been stored.
		if (account)
			app.getSharedPreferences("account", 0).edit().putString("username", "13800000001").commit();
		// Only onCreate runs here; no start command is delivered until a test sends one itself.
		ServiceController<SipService> service = Robolectric.buildService(SipService.class).create();
		// Maps SipService's component to this instance's binder, so a later bindService call from
		// an activity receives this same service instead of building a new one.
		shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, SipService.class),
				service.get().onBind(new Intent("com.misato.service.SipService")));
		return service;
	}

	ActivityController<CallingActivity> callScreen(Intent intent) {
		// setup runs the screen through create, start and resume, so it binds and asks for its
		// call inside this call; the controller is kept for tearDown.
		ActivityController<CallingActivity> screen = Robolectric.buildActivity(CallingActivity.class, intent).setup();
		screens.add(screen);
		return screen;
	}

	static Intent call(String number) {
		// The action and the two extras the call screen reads: "call_num" is the number dialled,
		// "call_name" the name it shows in cname.
		return new Intent("com.misato.calling").putExtra("call_num", number).putExtra("call_name", "Ann");
	}

	private static String text(CallingActivity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	@Test
	public void callIsPlacedAnsweredAndLogged() throws Exception {
		service = startService(true);
		ActivityController<CallingActivity> screen = callScreen(call("13812345678"));
		CallingActivity activity = screen.get();
		// Idling the main looper delivers the service connection and posted work, so the INVITE is
		// in the log before it is read.
		shadowOf(Looper.getMainLooper()).idle();
		// The dialled digits go out with +86 in front: 13812345678 becomes sip:+8613812345678 at
		// the configured server address.
		assertTrue(stack().contains("INVITE <sip:+8613812345678@127.0.0.1:5060>"));
		NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		// The answered state arrives asynchronously, so the label is polled with Waits.until
		// instead of being asserted at once.
		assertTrue(Waits.until(5, () -> text(activity, R.id.cstate).equals("In call")));
		assertEquals("Ann", text(activity, R.id.cname));
		// Notification 2 exists while the call is up; the last assertion waits for the same id to
		// be removed.
		assertTrue(shadowOf(notifications).getNotification(2) != null);

		activity.findViewById(R.id.btn_hangup).performClick();
		assertTrue(activity.isFinishing());
		// The screen is fully destroyed before the log is searched for the BYE, so the hang-up and
		// teardown paths have both run.
		screen.pause().stop().destroy();
		assertTrue(stack().contains("BYE <sip:+8613812345678@127.0.0.1:5060>"));
		ShadowContentResolver resolver = shadowOf(app.getContentResolver());
		// The call-log insert is awaited rather than asserted at once, and the first recorded
		// insert is the one checked.
		assertTrue(Waits.until(5, () -> !resolver.getInsertStatements().isEmpty()));
		List<ShadowContentResolver.InsertStatement> rows = resolver.getInsertStatements();
		assertEquals(CallLog.Calls.CONTENT_URI, rows.get(0).getUri());
		// The stored number is the +86 form used on the wire, not the digits passed in call_num.
		assertEquals("+8613812345678", rows.get(0).getContentValues().getAsString("number"));
		assertEquals(Integer.valueOf(CallLog.Calls.OUTGOING_TYPE), rows.get(0).getContentValues().getAsInteger("type"));
		assertTrue(Waits.until(5, () -> shadowOf(notifications).getNotification(2) == null));
	}

	@Test
	public void muteAndSpeakerToggle() throws Exception {
		service = startService(true);
		CallingActivity activity = callScreen(call("13812345678")).get();
		shadowOf(Looper.getMainLooper()).idle();
		View mute = activity.findViewById(R.id.mute);
		mute.performClick();
		assertTrue(mute.isSelected());
		// Each mute click toggles the button and sets the rx level of port 0, 0.0 when muted and
		// 1.0 when unmuted; endsWith checks that it was the latest stack call.
		assertTrue(stack().endsWith("port 0 rx level 0.0\n"));
		mute.performClick();
		assertFalse(mute.isSelected());
		assertTrue(stack().endsWith("port 0 rx level 1.0\n"));
		View speaker = activity.findViewById(R.id.loudspeaker);
		speaker.performClick();
		assertTrue(speaker.isSelected());
		// The speaker button works through the platform AudioManager flag, not through the pjsua
		// log.
		assertTrue(((AudioManager) app.getSystemService(Context.AUDIO_SERVICE)).isSpeakerphoneOn());
	}

	@Test
	public void muteWithoutTheServiceStaysOff() throws Exception {
		// The SIP service can't be bound: nothing can change the gain.
		shadowOf(app).declareActionUnbindable("com.misato.service.SipService");
		CallingActivity activity = callScreen(call("13812345678")).get();
		shadowOf(Looper.getMainLooper()).idle();
		View mute = activity.findViewById(R.id.mute);
		mute.performClick();
		assertFalse(mute.isSelected());
	}

	@Test
	public void refusedCallOffersRedial() throws Exception {
		service = startService(true);
		SipService sip = service.get();
		// Another call is on: this one is refused
		sip.accountManager.makeCall("13800000002", -1, null);
		CallingActivity activity = callScreen(call("13812345678")).get();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(View.VISIBLE, activity.findViewById(R.id.option_layout).getVisibility());
		assertEquals(View.GONE, activity.findViewById(R.id.callout).getVisibility());
		// A refused call swaps the calling view for the option layout and shows the one-call
		// toast.
		assertEquals("Only one call at a time.", ShadowToast.getTextOfLatestToast());

		// Redial only succeeds once the blocking call is gone, so the test waits until the status
		// code is back to 0 before pressing it.
		sip.accountManager.hangupAllCalls();
		assertTrue(Waits.until(5, () -> sip.accountManager.getStatusCode() == 0));
		activity.findViewById(R.id.redail_btn).performClick();
		assertEquals(View.VISIBLE, activity.findViewById(R.id.callout).getVisibility());
		assertEquals(View.GONE, activity.findViewById(R.id.option_layout).getVisibility());
		// Redial asks for the same number again, and the screen returns from the options to the
		// calling view.
		assertTrue(stack().contains("INVITE <sip:+8613812345678@127.0.0.1:5060>"));
	}

	@Test
	public void withoutAccountTheStackDoesNotStartAndAPhoneCallIsOffered() throws Exception {
		service = startService(false);
		CallingActivity activity = callScreen(call("13812345678")).get();
		shadowOf(Looper.getMainLooper()).idle();
		// Without a username the service stops itself. The screen then shows the server toast and
		// the failure text, and no INVITE ever reaches the log.
		assertTrue(shadowOf(service.get()).isStoppedBySelf());
		assertEquals("Not connected to the call server.", ShadowToast.getTextOfLatestToast());
		assertEquals("The call failed.", text(activity, R.id.calling_black));
		assertFalse(stack().contains("INVITE"));

		// The fallback button hands the bare dialled digits to the platform dialer as a tel: URI
		// with ACTION_CALL, then finishes the screen.
		activity.findViewById(R.id.dailfromgsm_btn).performClick();
		Intent dial = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CALL, dial.getAction());
		assertEquals("tel:13812345678", dial.getDataString());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void deviceStateKeepsTheServiceForALoggedInUser() throws Exception {
		// Before any username is stored, checkState starts no service; once startService(true) has
		// stored one, it starts SipService by its action.
		DeviceStateReceiver.checkState(app);
		assertNull(shadowOf(app).getNextStartedService());
		service = startService(true);
		DeviceStateReceiver.checkState(app);
		assertEquals("com.misato.service.SipService", shadowOf(app).getNextStartedService().getAction());

		// A network change restarts it 3 s later, renewing the registration
		new DeviceStateReceiver().onReceive(app, new Intent("android.net.conn.CONNECTIVITY_CHANGE"));
		// The restart is posted with a delay, so three seconds of looper time have to pass before
		// its start intent exists.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		Intent restart = shadowOf(app).getNextStartedService();
		assertTrue(restart.getBooleanExtra("com.misato.acc.regist", false));
		// Delivering that intent as a start command makes the service register account 0 again,
		// the last step in the log.
		service.withIntent(restart).startCommand(0, 1);
		assertTrue(stack().endsWith("REGISTER account 0\n"));
	}
}
