/*
 * Polling handler that refreshes the home screen's calling bar. Each message calls
 * updateCallingBar and then queues the next what-0 message 100 ms later on the activity's
 * callStateListener handler, so once started the refresh keeps repeating.
 */
package com.misato.activity;

import android.os.Handler;
import android.os.Message;

final class CallStateHandler extends Handler {
	final HomeActivity activity;

	CallStateHandler(HomeActivity homeActivity) {
		this.activity = homeActivity;
	}

	@Override
	public final void handleMessage(Message msg) {
        CallStateHandler stateHandler;
        StringBuilder string;
        
		getClass().getName();
		string = new StringBuilder("isCallingActivityCreated:");
        string.append(activity.callScreenShown);
        
        getClass().getName();
        string = new StringBuilder("call_state:");
        string.append(activity.callState);
        activity.updateCallingBar();
        // Re-post itself so the check repeats every 100 ms
        stateHandler = activity.callStateListener;
        // Pending what-0 messages are cleared first so only one chain stays alive; otherwise every
        // extra start would add another 100 ms loop.
        stateHandler.removeMessages(0);
        stateHandler.sendMessageDelayed(stateHandler.obtainMessage(0), 100);
	}
}
