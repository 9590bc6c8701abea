package com.misato.more;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.misato.R;
import com.misato.activity.AboutActivity;
import com.misato.activity.GeneralSettingActivity;
import com.misato.activity.MainActivity;
import com.misato.activity.MoreActivity;
import com.misato.activity.MyCardActivity;
import com.misato.activity.ServerProtocolActivity;
import com.misato.activity.ShareWeiboActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MoreRowsTest {
	/** Each row of the More page opens its screen; the what's-new row asks MainActivity for the tour. */
	@Test
	public void eachRowOpensItsScreen() {
		Activity more = Robolectric.buildActivity(MoreActivity.class).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		int[] rows = { R.id.my_pre, R.id.tb_general_setting, R.id.tb_share_app, R.id.tb_about, R.id.tb_yinsi,
				R.id.tb_welcome };
		Class[] screens = { MyCardActivity.class, GeneralSettingActivity.class, ShareWeiboActivity.class,
				AboutActivity.class, ServerProtocolActivity.class, MainActivity.class };
		for (int i = 0; i < rows.length; i++) {
			more.findViewById(rows[i]).performClick();
			Intent next = shadowOf(more).getNextStartedActivity();
			assertEquals(screens[i].getName(), next.getComponent().getClassName());
		}
		more.findViewById(R.id.tb_welcome).performClick();
		assertEquals("from_MoreFragment", shadowOf(more).getNextStartedActivity().getStringExtra("from"));
	}
}
