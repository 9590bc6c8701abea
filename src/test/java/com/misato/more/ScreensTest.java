/*
 * Robolectric tests of five screens under More: general settings, sharing, help, my card and the
 * remind picker. Each test builds its activity and acts through clicks on its views. It then
 * checks toasts, finishing, stored preferences or the result returned to the opener.
 */
package com.misato.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.misato.R;
import com.misato.activity.GeneralSettingActivity;
import com.misato.activity.HelpActivity;
import com.misato.activity.MyCardActivity;
import com.misato.activity.RemindActivity;
import com.misato.activity.ShareWeiboActivity;
import com.misato.contacts.Waits;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
	/** A switch keeps its new state in the "setting" preferences and shows it when the screen comes back. */
	@Test
	public void settingSwitchPersistsAcrossRestart() {
		Activity first = Robolectric.buildActivity(GeneralSettingActivity.class).setup().get();
		// By default timed wallpaper is on and pop-ups are off.
		assertTrue(first.findViewById(R.id.ib_timerwallpaper).isSelected());
		assertFalse(first.findViewById(R.id.ib_popmsg).isSelected());
		first.findViewById(R.id.ib_timerwallpaper).performClick();
		first.findViewById(R.id.ib_popmsg).performClick();
		first.findViewById(R.id.back).performClick();
		assertTrue(first.isFinishing());

		// A new instance reads the stored states: both switches flipped, and desktop tools still
		// off as by default.
		Activity again = Robolectric.buildActivity(GeneralSettingActivity.class).setup().get();
		assertFalse(again.findViewById(R.id.ib_timerwallpaper).isSelected());
		assertTrue(again.findViewById(R.id.ib_popmsg).isSelected());
		assertFalse(again.findViewById(R.id.ib_desktop_tools).isSelected());
	}

	/** A text is posted and the page closes on success; an empty one is refused; a refused post keeps the page. */
	@Test
	public void shareSendsTextAndRefusesNone() throws Exception {
		Activity share = Robolectric.buildActivity(ShareWeiboActivity.class).setup().get();
		EditText content = (EditText) share.findViewById(R.id.edt_content);
		// An empty text is refused at once with a toast, and the page stays.
		content.setText("");
		share.findViewById(R.id.send_btn).performClick();
		assertEquals(share.getString(R.string.inputIsNull), ShadowToast.getTextOfLatestToast());
		assertFalse(share.isFinishing());

		// A post of 141 characters fails. The result arrives asynchronously, so the toast is
		// polled for.
		content.setText(new String(new char[141]).replace('\0', 'x'));
		share.findViewById(R.id.send_btn).performClick();
		assertTrue(Waits.until(5, () -> share.getString(R.string.weibosendfail).equals(ShadowToast.getTextOfLatestToast())));
		assertFalse(share.isFinishing());

		// The default share text goes through, and success closes the page.
		content.setText(R.string.share_defContent);
		share.findViewById(R.id.send_btn).performClick();
		assertTrue(Waits.until(5, () -> share.getString(R.string.weibosendok).equals(ShadowToast.getTextOfLatestToast())));
		assertTrue(share.isFinishing());
	}

	@Test
	public void helpShowsItsPage() throws Exception {
		Activity help = Robolectric.buildActivity(HelpActivity.class).setup().get();
		WebView page = (WebView) help.findViewById(R.id.webview);
		// The WebView is given the bundled asset help.html.
		assertEquals("file:///android_asset/help.html", shadowOf(page).getLastLoadedUrl());
		// The page it loads is the help text, packed in the apk.
		assertTrue(new String(help.getAssets().open("help.html").readAllBytes()).contains("<title>Misato help</title>"));
		help.findViewById(R.id.htnv_back).performClick();
		assertTrue(help.isFinishing());
	}

	@Test
	public void myCardShowsStoredUser() {
		// The card shows the user name stored under the account preferences.
		RuntimeEnvironment.getApplication().getSharedPreferences("account", Context.MODE_PRIVATE).edit()
				.putString("username", "13800138000").commit();
		Activity card = Robolectric.buildActivity(MyCardActivity.class).setup().get();
		assertEquals("13800138000", ((TextView) card.findViewById(R.id.username)).getText().toString());
		assertNotNull(((ImageView) card.findViewById(R.id.avatar)).getDrawable());
	}

	/** The list starts at the opener's choice; OK returns result 20 with the picked code; back returns none. */
	@Test
	public void remindReturnsItsPick() {
		// pos 2 is the row the opener has chosen in advance.
		Intent start = new Intent(RuntimeEnvironment.getApplication(), RemindActivity.class).putExtra("pos", 2);
		Activity remind = Robolectric.buildActivity(RemindActivity.class, start).setup().get();
		ListView list = (ListView) remind.findViewById(R.id.remind_list);
		assertEquals(8, list.getCount());
		// Position 5 and id 5 pick the sixth of the eight rows.
		list.performItemClick(null, 5, 5);
		remind.findViewById(R.id.remindAddButton).performClick();
		// OK returns result code 20 with the picked position as pos.
		assertEquals(20, shadowOf(remind).getResultCode());
		assertEquals(5, shadowOf(remind).getResultIntent().getIntExtra("pos", -1));

		Activity back = Robolectric.buildActivity(RemindActivity.class, start).setup().get();
		// A fresh instance left by back finishes with no result intent.
		back.findViewById(R.id.remindBackButton).performClick();
		assertTrue(back.isFinishing());
		assertNull(shadowOf(back).getResultIntent());
	}
}
