/*
 * Carries one call's fields across processes. writeToParcel and the parcel constructor list the
 * same ten fields in the same order, with booleans as 0 or 1 ints, so a new field must be added at
 * the same place in both. Only callId is fixed at construction; the callback handler fills in the
 * rest.
 */
package com.misato.service;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One call as the SIP stack reports it. It travels in the CALL_CHANGED broadcast and in the call
 * screen's intent (extra call_info).
 */
public final class SipCallSession implements Parcelable {
	/**
	 * The creator rebuilds sessions on the receiving side through the private parcel constructor.
	 */
	public static final Parcelable.Creator<SipCallSession> CREATOR = new Parcelable.Creator<SipCallSession>() {
		@Override
		public SipCallSession createFromParcel(Parcel parcel) {
			return new SipCallSession(parcel);
		}

		@Override
		public SipCallSession[] newArray(int size) {
			return new SipCallSession[size];
		}
	};

	final int callId;
	// 1 CALLING, 3 EARLY, 4 CONNECTING, 5 CONFIRMED, 6 DISCONNECTED
	int callState;
	String number;
	String remoteContact;
	boolean incoming;
	int lastStatusCode;
	String lastStatusComment;
	int mediaStatus;
	// Cleared when the call has ended
	boolean active = true;
	// When the call was answered, 0 before
	long callStart;

	SipCallSession(int callId) {
		this.callId = callId;
	}

	/**
	 * Reads must follow writeToParcel's order exactly, since a parcel carries no field names.
	 */
	private SipCallSession(Parcel parcel) {
		callId = parcel.readInt();
		callState = parcel.readInt();
		number = parcel.readString();
		remoteContact = parcel.readString();
		incoming = parcel.readInt() != 0;
		lastStatusCode = parcel.readInt();
		lastStatusComment = parcel.readString();
		mediaStatus = parcel.readInt();
		active = parcel.readInt() != 0;
		// callStart is written as a long, last, and must be read the same way.
		callStart = parcel.readLong();
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		parcel.writeInt(callId);
		parcel.writeInt(callState);
		parcel.writeString(number);
		parcel.writeString(remoteContact);
		parcel.writeInt(incoming ? 1 : 0);
		parcel.writeInt(lastStatusCode);
		parcel.writeString(lastStatusComment);
		parcel.writeInt(mediaStatus);
		parcel.writeInt(active ? 1 : 0);
		parcel.writeLong(callStart);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public int getCallId() {
		return callId;
	}

	public int getCallState() {
		return callState;
	}

	public String getNumber() {
		return number;
	}

	public String getRemoteContact() {
		return remoteContact;
	}

	public boolean isIncoming() {
		return incoming;
	}

	public int getLastStatusCode() {
		return lastStatusCode;
	}

	public String getLastStatusComment() {
		return lastStatusComment;
	}

	public int getMediaStatus() {
		return mediaStatus;
	}

	public void setMediaStatus(int mediaStatus) {
		this.mediaStatus = mediaStatus;
	}

	/**
	 * findActiveSession skips sessions whose active flag is cleared.
	 */
	public void setActive(boolean active) {
		this.active = active;
	}
}
