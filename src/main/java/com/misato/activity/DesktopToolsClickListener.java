/*
 * Toggles the desktop tools option. The view's selected state is flipped and then saved as
 * desktoptools in the setting preferences; commit writes it before the click returns, so the view
 * and the stored value match.
 */
package com.misato.activity;

import android.content.SharedPreferences;
import android.view.View;

import com.misato.util.NetworkUtil;

/**
 * 桌面工具点击事件
 */
final class DesktopToolsClickListener implements View.OnClickListener {
	final GeneralSettingActivity activity;

	DesktopToolsClickListener(GeneralSettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.desktopToolsView.setSelected(!activity.desktopToolsView.isSelected());
		SharedPreferences.Editor editor = NetworkUtil.getPreferences(activity.getApplicationContext(), "setting").edit();
		editor.putBoolean("desktoptools", activity.desktopToolsView.isSelected());
		editor.commit();
	}
}
