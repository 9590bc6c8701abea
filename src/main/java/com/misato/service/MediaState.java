/*
 * Parcels nothing: writeToParcel writes no data and the parcel constructor reads none, so sender
 * and receiver stay in step.
 */
package com.misato.service;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The service's audio state as ISipService.getMediaState hands it over; it carries no field yet.
 */
public final class MediaState implements Parcelable {
	public static final Parcelable.Creator CREATOR = new MediaStateCreator();

	MediaState(Parcel parcel) {
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
	}

	@Override
	public int describeContents() {
		return 0;
	}
}
