/*
 * Lets the service hand itself out as a binder that turns back into ISipService inside the same
 * process. The constructor registers the object under DESCRIPTOR, and asInterface looks it up by
 * that same string.
 */
package com.misato.service;

import android.os.Binder;
import android.os.IBinder;

/**
 * The binder side of ISipService: the service's binder extends it, and a client turns the binder
 * it is handed back into an ISipService with asInterface.
 */
public abstract class SipServiceStub extends Binder implements ISipService {
	private static final String DESCRIPTOR = "com.misato.service.ISipService";

	public SipServiceStub() {
		// Without this registration, queryLocalInterface in asInterface never finds this object,
		// so every client would get null.
		attachInterface(this, DESCRIPTOR);
	}

	/**
	 * null gives null; only the service's own binder (same process) is understood.
	 */
	public static ISipService asInterface(IBinder binder) {
		if (binder == null)
			return null;
		return (ISipService) binder.queryLocalInterface(DESCRIPTOR);
	}

	@Override
	public IBinder asBinder() {
		return this;
	}
}
