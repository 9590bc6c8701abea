/*
 * Four switches, each a view whose selected state shows a boolean from the "setting" preferences.
 * Each has its own click listener, which gets this activity; the views are fields so those
 * listeners can reach them.
 */
package com.misato.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import com.misato.R;
import com.misato.util.NetworkUtil;

/**
 * 通用设置：时光壁纸、按键震动、桌面工具、消息弹屏
 */
public class GeneralSettingActivity extends BaseActivity {
	View timeWallpaperView;
	View vibratorView;
	View desktopToolsView;
	View popMsgView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.general_setting);

		// Each switch shows the value kept in the "setting" preferences
		SharedPreferences preferences = NetworkUtil.getPreferences(this, "setting");
		timeWallpaperView = findViewById(R.id.ib_timerwallpaper);
		// The time wallpaper is on by default; vibration, desktop tools and message popups are off
		// until set.
		timeWallpaperView.setSelected(preferences.getBoolean("timewallpaper", true));
		timeWallpaperView.setOnClickListener(new TimeWallpaperClickListener(this));
		vibratorView = findViewById(R.id.ib_vibrator);
		vibratorView.setSelected(preferences.getBoolean("vibrator", false));
		vibratorView.setOnClickListener(new VibratorClickListener(this));
		desktopToolsView = findViewById(R.id.ib_desktop_tools);
		desktopToolsView.setSelected(preferences.getBoolean("desktoptools", false));
		desktopToolsView.setOnClickListener(new DesktopToolsClickListener(this));
		popMsgView = findViewById(R.id.ib_popmsg);
		popMsgView.setSelected(preferences.getBoolean("popmsg", false));
		popMsgView.setOnClickListener(new PopMsgClickListener(this));

		findViewById(R.id.back).setOnClickListener(new FinishClickListener(this));
	}
}
