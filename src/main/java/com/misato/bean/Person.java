/*
 * Serializable person entry for a contact list, with display name, nickname, search key, gender,
 * age, birthday, rank, level, starred and checked flags, and sort index and offset values. Values
 * enter only through setters. The search key is stored with spaces removed, and the avatar bitmap
 * sits in a transient soft reference, so getAvatar can return null even after setAvatar.
 */
package com.misato.bean;

import android.graphics.Bitmap;

import java.io.Serializable;
import java.lang.ref.SoftReference;
import java.util.List;

/**
 * Serializable contact entry. The avatar is held by a soft reference and not serialized; tags are
 * in a raw List stored as given.
 */
public class Person implements Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * 是否已被选中
	 */
	private boolean checked = false;
	
	/**
	 * 显示用昵称
	 */
	private String displayName;
	/**
	 * 收藏
	 */
	private boolean starred;
	
	/**
	 * Starts at 0 and is only written here, by setSortIndex; there is no getter.
	 */
	private int sortIndex = 0;
		
	private String searchKey;
	/**
	 * 性别
	 */
	private int gender;
	/**
	 * 年龄
	 */
	private int age;

	private int rank;

	/**
	 * Transient, so it is null after deserialization; getAvatar then returns null until setAvatar
	 * is called again.
	 */
	private transient SoftReference avatar;
	/**
	 * 生日
	 */
	private long birthday;

	private int level;
	/**
	 * 昵称
	 */
	private String nickname;
	/**
	 * 签名
	 */
	private String signature;
	/**
	 * 个人备注
	 */
	private String note;
	
	private int offset;

	private List tags;

	/**
	 * Path of the avatar picture.
	 */
	private String headUrl;

	private String phoneNum;

	public final void setHeadUrl(String headUrl) {
		this.headUrl = headUrl;
	}

	public final void setPhoneNum(String phoneNum) {
		this.phoneNum = phoneNum;
	}
	
	public final String getDisplayName() {
		return displayName;
	}

	public final void setAge(int age) {
		this.age = age;
	}

	public final void setBirthday(long birthday) {
		this.birthday = birthday;
	}

	/**
	 * A new soft reference per call, so the bitmap may be dropped under memory pressure and must
	 * be reloadable, e.g. from the stored head path.
	 */
	public final void setAvatar(Bitmap avatar) {
		this.avatar = new SoftReference(avatar);
	}

	public final void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	public final void setTags(List tags) {
		this.tags = tags;
	}

	public final void setChecked(boolean checked) {
		this.checked = checked;
	}

	public final void setRank(int rank) {
		this.rank = rank;
	}

	public final boolean isChecked() {
		return checked;
	}

	public final long getBirthday() {
		return birthday;
	}

	public final void setLevel(int level) {
		this.level = level;
	}

	public final void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public final int getAge() {
		return age;
	}

	public final void setGender(int gender) {
		this.gender = gender;
	}

	public final void setSearchKey(String searchKey) {
		// Removes every space, e.g. "zhang san" becomes "zhangsan"; a null key throws
		// NullPointerException on replace.
		searchKey = searchKey.replace(" ", "");
		this.searchKey = searchKey;
	}

	public final void setSignature(String signature) {
		this.signature = signature;
	}

	public final void setStarred(boolean starred) {
		this.starred = starred;
	}

	public final int getRank() {
		return rank;
	}

	public final void setNote(String note) {
		this.note = note;
	}

	public final void setOffset(int offset) {
		this.offset = offset;
	}

	public final int getLevel() {
		return level;
	}

	public final void setSortIndex(int sortIndex) {
		this.sortIndex = sortIndex;
	}

	public final int getGender() {
		return gender;
	}

	public final int getOffset() {
		return offset;
	}

	public final String getNickname() {
		return nickname;
	}

	public final List getTags() {
		return tags;
	}

	public final String getSearchKey() {
		return searchKey;
	}

	public final boolean isStarred() {
		return starred;
	}

	public final String getNote() {
		return note;
	}

	/**
	 * Null when no avatar was set, after deserialization, or once the soft reference has been
	 * cleared.
	 */
	public final Bitmap getAvatar() {
		if(null!=avatar){
			return (Bitmap) avatar.get();
		}else{
			return null;
		}
	}
}
