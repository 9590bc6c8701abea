/*
 * Toggles the time wallpaper option. The view's selected state is flipped and committed as
 * timewallpaper in the setting preferences before the click returns.
 */
package com.misato.activity;

import android.content.SharedPreferences;
import android.view.View;

import com.misato.util.NetworkUtil;

/**
 * 时光壁纸点击事件
 */
final class TimeWallpaperClickListener implements View.OnClickListener {
	final GeneralSettingActivity activity;

	TimeWallpaperClickListener(GeneralSettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.timeWallpaperView.setSelected(!activity.timeWallpaperView.isSelected());
		SharedPreferences.Editor editor = NetworkUtil.getPreferences(activity.getApplicationContext(), "setting").edit();
		editor.putBoolean("timewallpaper", activity.timeWallpaperView.isSelected());
		editor.commit();
	}
}
