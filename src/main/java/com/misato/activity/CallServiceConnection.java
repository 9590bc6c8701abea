/*
 * Connects CallingActivity to the SIP service; placeCall is deferred to onServiceConnected, so the
 * call starts only once the service proxy exists.
 */
package com.misato.activity;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.misato.service.SipServiceStub;

final class CallServiceConnection implements ServiceConnection {
    final CallingActivity activity;

    CallServiceConnection(CallingActivity callingactivity) {
        activity = callingactivity;
    }

    public final void onServiceConnected(ComponentName name, IBinder service) {
        // Stores the SIP service proxy that MuteToggleListener calls setGain on, then places the
        // call through it.
        activity.sipService = SipServiceStub.asInterface(service);
        (new StringBuilder()).append("onServiceConnected ").append(
                activity.sipService).toString();
        activity.placeCall();
    }

    /**
     * Does nothing on disconnect, so activity.sipService keeps its last proxy and later setGain
     * calls still go to it.
     */
    public final void onServiceDisconnected(ComponentName componentname) {
    }
}
