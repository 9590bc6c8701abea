/*
 * Receives call and calling-screen broadcasts for HomeActivity. Every intent's call_info extra is
 * stored on the activity, and a call-change broadcast also copies that call's state. The calling
 * screen's in and out broadcasts set callScreenShown, and a bind broadcast asks PushHelper to
 * upload the push token if it has changed.
 */
package com.misato.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.misato.bdPush.PushHelper;
import com.misato.service.SipCallSession;

/**
 * 通话状态广播接收器
 */
final class CallStateReceiver extends BroadcastReceiver {
	final HomeActivity activity;

	CallStateReceiver(HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		// This runs before the action is checked, so a broadcast without call_info sets
		// sipCallSession to null.
		activity.sipCallSession = (SipCallSession) intent.getParcelableExtra("call_info");
		getClass().getName();
		String strLog = "onReceive:" + action;
		if (action.equals("com.misato.service.CALL_CHANGED")) {
			SipCallSession csession = intent.getParcelableExtra("call_info");
			activity.callState = csession.getCallState();
			switch (activity.callState) {
			default:
				break;
			}
		} else if (action.equals("com.misato.broadcast.callingActivityIn")) {
			activity.callScreenShown = true;
		} else if (action.equals("com.misato.broadcast.callingActivityOut")) {
			activity.callScreenShown = false;
		} else if (action.equals("com.misato.broadcast.bindUserid")) {
			// 绑定用户
			PushHelper.uploadTokenIfChanged(context, null);
		}
	}
}
