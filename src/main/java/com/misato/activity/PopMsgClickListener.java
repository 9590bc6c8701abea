/*
 * Toggles the message pop-up option. The view's selected state is flipped and committed as popmsg
 * in the setting preferences, so the view and the stored value stay the same.
 */
package com.misato.activity;

import android.content.SharedPreferences;
import android.view.View;

import com.misato.util.NetworkUtil;

/**
 * 消息弹屏点击事件
 */
final class PopMsgClickListener implements View.OnClickListener {
	final GeneralSettingActivity activity;

	PopMsgClickListener(GeneralSettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.popMsgView.setSelected(!activity.popMsgView.isSelected());
		SharedPreferences.Editor editor = NetworkUtil.getPreferences(activity.getApplicationContext(), "setting").edit();
		editor.putBoolean("popmsg", activity.popMsgView.isSelected());
		editor.commit();
	}
}
