/*
 * Robolectric test that each row of the More page, reached from Home's more tab, opens its own
 * screen, and that MoreActivity shows the same page. It stores an account, starts Home, switches
 * tab and drains the activities started on the way. Then it clicks each row in turn and reads the
 * next started activity.
 */
package com.misato.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.misato.R;
import com.misato.activity.AboutActivity;
import com.misato.activity.GeneralSettingActivity;
import com.misato.activity.HomeActivity;
import com.misato.activity.MainActivity;
import com.misato.activity.MoreActivity;
import com.misato.activity.MyCardActivity;
import com.misato.activity.ServerProtocolActivity;
import com.misato.activity.ShareWeiboActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MoreRowsTest {
	/** Home's more tab shows the More page; each row opens its screen; the what's-new row asks MainActivity for the tour. */
	@Test
	public void moreTabRowsOpenTheirScreens() {
		RuntimeEnvironment.getApplication().getSharedPreferences("account", 0).edit()
				.putString("username", "13800138000").putString("password", "123456").putString("imei", "imei").commit();
		Activity home = Robolectric.buildActivity(HomeActivity.class, new Intent("com.misato.home")).setup().get();
		home.findViewById(R.id.bar_more).performClick();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		// Empties the queue of activities Home started while opening, so each later read belongs
		// to a row click.
		while (shadowOf(home).getNextStartedActivity() != null) {
		}
		// rows and screens are parallel arrays: rows[i] must open screens[i].
		int[] rows = { R.id.my_pre, R.id.tb_general_setting, R.id.tb_share_app, R.id.tb_about, R.id.tb_yinsi,
				R.id.tb_welcome };
		Class[] screens = { MyCardActivity.class, GeneralSettingActivity.class, ShareWeiboActivity.class,
				AboutActivity.class, ServerProtocolActivity.class, MainActivity.class };
		for (int i = 0; i < rows.length; i++) {
			home.findViewById(rows[i]).performClick();
			Intent next = shadowOf(home).getNextStartedActivity();
			assertEquals(screens[i].getName(), next.getComponent().getClassName());
		}
		// The what's-new row is clicked again to read the extra telling MainActivity where the
		// request came from.
		home.findViewById(R.id.tb_welcome).performClick();
		assertEquals("from_MoreFragment", shadowOf(home).getNextStartedActivity().getStringExtra("from"));

		// MoreActivity shows the same page
		Activity more = Robolectric.buildActivity(MoreActivity.class).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		assertNotNull(more.findViewById(R.id.tb_about));
	}
}
