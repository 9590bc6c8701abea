/*
 * Holds one emoji's drawable resource id, display name and drawable name; padding items and the
 * delete key leave the name unset.
 */
package com.misato.emoji;

/**
 * 单个表情的实体类
 */
public final class EmojiItem {
	private int resId;
	private String name;
	private String code;
	
	public final int getResId() {
		return resId;
	}
	public final void setResId(int resId) {
		this.resId = resId;
	}
	public final void setName(String name) {
		this.name = name;
	}
	public final String getName() {
		return name;
	}
	public final void setCode(String code) {
		this.code = code;
	}
}
