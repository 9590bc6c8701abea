/*
 * Created with no Looper argument, so it handles messages on the creating thread's looper. It asks
 * the view to lay out again for what == 1 and ignores other messages.
 */
package com.misato.activity.SmsChat;

import android.os.Handler;
import android.os.Message;

final class RelayoutHandler extends Handler {
	final SmsValueAddedView view; // view to lay out again
	RelayoutHandler(SmsValueAddedView smsvalueaddedview) {
		super();
		view = smsvalueaddedview;
	}
	
	@Override
	public final void handleMessage(Message message) {
		switch(message.what) {
			default:
				break;
			case 1:
				view.requestLayout();
				break;
		}
	}
}
