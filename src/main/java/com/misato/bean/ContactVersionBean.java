/*
 * Parcelable holder for a url, a count, an md5 string, a size and a version split into major,
 * minor, revision and patch numbers. Values enter only through setters, since the constructor sets
 * nothing.
 */
package com.misato.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ContactVersionBean implements Parcelable{
	private String url;
	private int count;
	private String md5;
	private int size;

	private int major;
	private int minor;
	private int revision;
	private int patch;

	
	public ContactVersionBean(){
		super();
	}
	
	public final String getUrl() {
		return url;
	}
	public final int getCount() {
		return count;
	}
	public final String getMd5() {
		return md5;
	}
	public final int getSize() {
		return size;
	}
	public final void setUrl(String url) {
		this.url = url;
	}
	public final void setCount(int count) {
		this.count = count;
	}
	public final void setMd5(String md5) {
		this.md5 = md5;
	}
	public final void setSize(int size) {
		this.size = size;
	}
	public final int getMajor() {
		return major;
	}
	public final void setMajor(int major) {
		this.major = major;
	}
	public final int getMinor() {
		return minor;
	}
	public final void setMinor(int minor) {
		this.minor = minor;
	}

	public final int getRevision() {
		return revision;
	}

	public final void setRevision(int revision) {
		this.revision = revision;
	}

	public final int getPatch() {
		return patch;
	}

	public final void setPatch(int patch) {
		this.patch = patch;
	}

	@Override
	public int describeContents() {
		// 0 means the parcel contents have no special objects such as file descriptors.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
	}

}
