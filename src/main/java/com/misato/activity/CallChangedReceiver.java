/*
 * Hands the SipCallSession from each call-change broadcast's "call_info" extra to
 * CallingActivity.updateCallState. A receiver registered by an activity runs on the UI thread, so
 * the views can be updated directly.
 */
package com.misato.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.misato.service.SipCallSession;

// The call screen's receiver of com.misato.service.CALL_CHANGED
final class CallChangedReceiver extends BroadcastReceiver {
	final CallingActivity activity;

	CallChangedReceiver(CallingActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onReceive(Context context, Intent intent) {
		activity.updateCallState((SipCallSession) intent.getParcelableExtra("call_info"));
	}
}
