/*
 * Toggles the vibration option. The view's selected state is flipped and committed as vibrator in
 * the setting preferences, and then HomeActivity.loadVibratorSetting runs with the application
 * context.
 */
package com.misato.activity;

import android.content.SharedPreferences;
import android.view.View;

import com.misato.util.NetworkUtil;

/**
 * 震动设置点击事件
 */
final class VibratorClickListener implements View.OnClickListener {
	final GeneralSettingActivity activity;

	VibratorClickListener(GeneralSettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.vibratorView.setSelected(!activity.vibratorView.isSelected());
		SharedPreferences.Editor editor = NetworkUtil.getPreferences(activity.getApplicationContext(), "setting").edit();
		editor.putBoolean("vibrator", activity.vibratorView.isSelected());
		// commit finishes before loadVibratorSetting runs, so any read of the setting there sees
		// the new value.
		editor.commit();
		// 加载震动设置
		HomeActivity.loadVibratorSetting(activity.getApplicationContext());
	}
}
