package com.misato.service;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One SIP call as the service broadcasts it ("call_info" of com.misato.service.CALL_CHANGED).
 * Holds what the home screen's calling bar reads, the call state (pjsip: 1 calling, 3 early,
 * 4 connecting, 5 confirmed, 6 disconnected); the calls side adds the rest of the call.
 */
public class SipCallSession implements Parcelable {
	private int callState;

	public static final Parcelable.Creator<SipCallSession> CREATOR = new Parcelable.Creator<SipCallSession>() {
		@Override
		public SipCallSession createFromParcel(Parcel in) {
			return new SipCallSession(in);
		}

		@Override
		public SipCallSession[] newArray(int size) {
			return new SipCallSession[size];
		}
	};

	SipCallSession(Parcel in) {
		callState = in.readInt();
	}

	public int getCallState() {
		return callState;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(callState);
	}
}
