/*
 * Rebuilds MediaState objects from a Parcel and creates typed MediaState arrays, as Parcelable
 * unmarshalling requires.
 */
package com.misato.service;

import android.os.Parcel;
import android.os.Parcelable;

final class MediaStateCreator implements Parcelable.Creator {

	MediaStateCreator() {
	}

	@Override
	public final Object createFromParcel(Parcel parcel) {
		return new MediaState(parcel);
	}

	@Override
	public final Object[] newArray(int size) {
		return new MediaState[size];
	}
}
