package com.misato.activity.SmsChat;

import android.graphics.drawable.BitmapDrawable;

/**
 * A mutable slot owned by DrawableCache. Its fields start as null and 0.
 */
final class CacheEntry {
	String key; // lookup key
	BitmapDrawable drawable; // drawable to store and return
	long timestamp; // time of insertion, used to evict the oldest entry

	CacheEntry() {
	}
}
