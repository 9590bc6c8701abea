/*
 * Binder connection for the push dialog screen. On connect it wraps the binder in the
 * SipServiceStub interface and stores it on the activity, and on disconnect it clears it, so a
 * null service means the screen is not bound.
 */
package com.misato.activity;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.misato.service.SipServiceStub;

final class PushServiceConnection implements ServiceConnection {
	final PushDialogActivity activity;

	PushServiceConnection(PushDialogActivity pushDialogActivity) {
		this.activity = pushDialogActivity;
	}

	@Override
	public final void onServiceConnected(ComponentName classname, IBinder service) {
		this.activity.service = SipServiceStub.asInterface(service);
	}

	@Override
	public final void onServiceDisconnected(ComponentName classname) {
		this.activity.service = null;
	}
}
