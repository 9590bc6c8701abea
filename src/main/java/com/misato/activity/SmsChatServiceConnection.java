/*
 * Binds the chat page to the SIP service: on connect it wraps the binder with
 * SipServiceStub.asInterface and calls handleForward, and on disconnect it drops the reference.
 */
package com.misato.activity;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.misato.service.SipServiceStub;

/**
 * ServiceConnection 实现类
 */
final class SmsChatServiceConnection implements ServiceConnection {

    final SmsChatActivity activity;

    SmsChatServiceConnection(SmsChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onServiceConnected(ComponentName name, IBinder service) {
        // sipService is assigned before handleForward runs, so that method can use it.
        activity.sipService = SipServiceStub.asInterface(service);
        activity.handleForward();
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
        getClass().getName();
        // After an unexpected disconnect, later code on the page finds sipService null instead of
        // a dead binder.
        activity.sipService = null;
    }
}
