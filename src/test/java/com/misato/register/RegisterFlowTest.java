/*
 * Drives the sign-up screens end to end under Robolectric: from the launcher guide, through the
 * phone-number and code screens, to the home action. Screens are built from the intents the app
 * starts, resolved through the manifest as the system would. The SMS code is never returned to the
 * test; it is fished out of the "LoadInterface" log tag. Slow steps are awaited by polling
 * (Waits.until or Thread.sleep loops) because the replies come from other threads. The static
 * fields and system properties of LoadInterface are set directly to steer requests and replies.
 */
package com.misato.register;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.misato.R;
import com.misato.activity.MainActivity;
import com.misato.contacts.Waits;

import java.time.Duration;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import privateInterface.LoadInterface;

/**
 * Each test builds its own screens. The tests share only the log, the static LoadInterface fields
 * and system properties, so a test that changes a property puts it back.
 */
@RunWith(RobolectricTestRunner.class)
public class RegisterFlowTest {
	private final Application app = RuntimeEnvironment.getApplication();

	/** Builds the activity the manifest names for the intent, as the system would. */
	private Activity start(Intent intent) throws Exception {
		// resolveActivity returns null when no manifest entry matches, so an unknown action fails
		// here with a NullPointerException rather than starting anything.
		String name = app.getPackageManager().resolveActivity(intent, 0).activityInfo.name;
		// asSubclass throws ClassCastException if the resolved class is not an Activity.
		return Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), intent).setup().get();
	}

	/**
	 * Scans every log line under the tag and keeps the last match, so after a resend the newest
	 * code wins; null when no code was logged for the phone.
	 */
	private static String issuedCode(String phone) {
		String code = null;
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("LoadInterface")) {
			// The prefix ends with ": code ", so one phone number never matches another that
			// merely starts with it.
			if (item.msg.startsWith("SMS to " + phone + ": code ")) {
				// Takes what follows the last space: "SMS to 13800000002: code 482913" gives
				// "482913".
				code = item.msg.substring(item.msg.lastIndexOf(' ') + 1);
			}
		}
		return code;
	}

	private String text(int resId) {
		return app.getString(resId);
	}

	/** The code screen for a phone, with a new code asked for through its resend button. */
	private Activity codeScreen(String phone) throws Exception {
		// The extras are keyed "phone" and "imel" as the screen reads them; the device value only
		// has to differ per phone.
		Activity login = start(new Intent("com.misato.firstlogin2").putExtra("phone", phone).putExtra("imel", "dev-" + phone));
		// A real-time pause; the main looper is not advanced, so only work on other threads goes
		// on meanwhile.
		Thread.sleep(200);
		Button resend = (Button) login.findViewById(R.id.btn_resend);
		resend.performClick();
		// The button must disable itself synchronously on the click, before any reply arrives.
		assertFalse(resend.isEnabled());
		assertTrue(Waits.until(5, () -> issuedCode(phone) != null));
		// The label formats the remaining seconds; once it reads 59 the countdown is known to be
		// running.
		assertTrue(Waits.until(3, () -> resend.getText().toString().equals(app.getString(R.string.re_sendcode_wait, 59))));
		return login;
	}

	private static void enterCode(Activity login, String code) {
		((TextView) login.findViewById(R.id.verify_code_edt)).setText(code);
		login.findViewById(R.id.enters_jyh_btn).performClick();
	}

	@Test
	public void newUserGoesFromTheGuideThroughRegistrationToHome() throws Exception {
		// The stored "imei" is later expected to equal this Android id, not the "dev-" value other
		// tests pass.
		Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60708");
		MainActivity main = (MainActivity) start(new Intent(Intent.ACTION_MAIN)
				.addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName()));
		// The pager is filled in after the splash's version step, so it is polled for.
		assertTrue(Waits.until(15, () -> main.pager != null));
		main.pager.setCurrentItem(3);
		// Child order in a ViewPager need not match page order, so every child with a click
		// listener is pressed rather than guessing which one is the last page.
		for (int i = 0; i < ((ViewGroup) main.pager).getChildCount(); i++) {
			View page = main.pager.getChildAt(i);
			if (page.hasOnClickListeners()) {
				page.performClick();
			}
		}
		// peek leaves the intent queued; the get that follows consumes it.
		assertTrue(Waits.until(5, () -> shadowOf(main).peekNextStartedActivity() != null));

		Activity register = start(shadowOf(main).getNextStartedActivity());
		((TextView) register.findViewById(R.id.register_phone_edt)).setText("13800000001");
		register.findViewById(R.id.nextout_btn).performClick();
		// The number is confirmed in a dialog before any request is sent.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		assertTrue(Waits.until(10, () -> shadowOf(register).peekNextStartedActivity() != null));
		Intent toLogin = shadowOf(register).getNextStartedActivity();
		assertEquals("com.misato.firstlogin2", toLogin.getAction());
		assertEquals("13800000001", toLogin.getStringExtra("phone"));

		Activity login = start(toLogin);
		Thread.sleep(200);
		// No resend here: a code is expected to have been logged for this number by the time the
		// pause ends.
		String code = issuedCode("13800000001");
		enterCode(login, code);
		assertTrue(Waits.until(10, () -> shadowOf(login).peekNextStartedActivity() != null));
		assertEquals("com.misato.home", shadowOf(login).getNextStartedActivity().getAction());
		SharedPreferences account = app.getSharedPreferences("account", 0);
		assertEquals("13800000001", account.getString("username", null));
		// The code itself is stored as the account's password.
		assertEquals(code, account.getString("password", null));
		assertEquals("a1b2c3d4e5f60708", account.getString("imei", null));
	}

	@Test
	public void emptyAndWrongCodesAreRefused() throws Exception {
		Activity login = codeScreen("13800000002");
		enterCode(login, "");
		// The empty-code toast is checked at once, so that refusal happens on the click without a
		// request.
		assertEquals(text(R.string.code_notempty), ShadowToast.getTextOfLatestToast());

		String code = issuedCode("13800000002");
		// Changes only the sixth character to one it cannot be: "482913" becomes "482919", and
		// "482919" becomes "482910".
		enterCode(login, code.substring(0, 5) + (code.charAt(5) == '9' ? '0' : '9'));
		assertTrue(Waits.until(10, () -> text(R.string.login_verify_failuer).equals(ShadowToast.getTextOfLatestToast())));
		assertNull(shadowOf(login).peekNextStartedActivity());
	}

	@Test
	public void codeCheckTimesOutWithoutItsReply() throws Exception {
		Activity login = codeScreen("13800000003");
		LoadInterface.protocaltype = null;
		enterCode(login, issuedCode("13800000003"));
		// Another request's reply replaces the code check's before the first poll (the main
		// looper's clock stands still meanwhile).
		for (int i = 0; i < 100 && !"21".equals(LoadInterface.protocaltype); i++) {
			Thread.sleep(100);
		}
		LoadInterface.protocaltype = "37";
		// Each pass sleeps 100 ms of real time and then advances the frozen main looper by 1 s, so
		// the timeout has up to 400 s of looper time within about 40 s of real time.
		for (int i = 0; i < 400 && !text(R.string.login_verify_timeout).equals(ShadowToast.getTextOfLatestToast()); i++) {
			Thread.sleep(100);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
		}
		assertEquals(text(R.string.login_verify_timeout), ShadowToast.getTextOfLatestToast());
		// A timed-out check must not lead anywhere.
		assertNull(shadowOf(login).peekNextStartedActivity());
	}

	@Test
	public void numberThatIsNotElevenDigitsOrThatTheServerRejectsGoesNoFurther() throws Exception {
		Activity register = start(new Intent("com.misato.firstlogin1"));
		((TextView) register.findViewById(R.id.register_phone_edt)).setText("13800000004");
		((TextView) register.findViewById(R.id.register_phone_edt)).setText("1380000000a");
		register.findViewById(R.id.nextout_btn).performClick();
		assertNull(ShadowAlertDialog.getLatestAlertDialog());

		// A .invalid host name never resolves, so the user check request fails.
		System.setProperty("misato.server", "server.invalid");
		try {
			((TextView) register.findViewById(R.id.register_phone_edt)).setText("13800000004");
			register.findViewById(R.id.nextout_btn).performClick();
			ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
			assertTrue(Waits.until(10, () -> text(R.string.verify_user_request_failed).equals(ShadowToast.getTextOfLatestToast())));
		} finally {
			// The property is set back to "localhost", the value the other tests run against,
			// instead of being cleared.
			System.setProperty("misato.server", "localhost");
		}
		assertNull(shadowOf(register).peekNextStartedActivity());
	}

	@Test
	public void agreementOpensFromTheRegisterScreenAndCloses() throws Exception {
		Activity register = start(new Intent("com.misato.firstlogin1"));
		register.findViewById(R.id.service_btn).performClick();
		Intent intent = shadowOf(register).getNextStartedActivity();
		Activity protocol = Robolectric.buildActivity(
				Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
		ArrayList<View> shown = new ArrayList<View>();
		// FIND_VIEWS_WITH_TEXT matches views whose text contains the string, ignoring case;
		// exactly one view must show the agreement.
		protocol.getWindow().getDecorView().findViewsWithText(shown, text(R.string.protocol_content),
				View.FIND_VIEWS_WITH_TEXT);
		assertEquals(1, shown.size());
		protocol.findViewById(R.id.back).performClick();
		assertTrue(protocol.isFinishing());
	}
}
