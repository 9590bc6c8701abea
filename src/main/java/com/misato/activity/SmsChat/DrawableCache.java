/*
 * Keeps up to six drawables by key in fixed CacheEntry slots. put fills the first slot without a
 * drawable. When all slots are full, put overwrites the entry with the oldest timestamp, unless
 * the key is already stored. getDrawable returns the drawable of the first slot whose key matches.
 * clear drops drawables but keeps keys and timestamps.
 */
package com.misato.activity.SmsChat;

import android.graphics.drawable.BitmapDrawable;

public final class DrawableCache {
    private static CacheEntry entries[];

    static {
        entries = new CacheEntry[6];
        for(int i = 0; i < 6; i++)
            entries[i] = new CacheEntry();

    }

    public static BitmapDrawable getDrawable(String key) {
        int i = 0;
        for(; i < 6 && !key.equals(entries[i].key); i++);
        return i >= 6 ? null : entries[i].drawable;
    }

    public static void clear() {
        int i = 0;
        while(i < 6) 
            entries[i++].drawable =  null;
    }

    public static void put(BitmapDrawable drawable, String key) {
        if(key == null)
            return;
        int i = 0;
        // first free slot, if any
        for(; i < 6 && entries[i].drawable != null; i++);
        int slot = i;
        int oldestSlot = 0;
        // All six slots are full. The scan finds the oldest timestamp, keeps the lower index on
        // ties, and stops with slot -1 if the key is already present.
        if(i >= 6) {
         	long oldestTime = entries[0].timestamp;
        	for(int n = 0; n < 6; n++) {
                if(key.equals(entries[n].key)) {
                    slot = -1;
                    break;
                }
                if(entries[n].timestamp < oldestTime) {
                	oldestSlot = n;
                	oldestTime = entries[n].timestamp;
                }
                slot = oldestSlot;
            }
        }
        if(slot != -1) {
            CacheEntry cacheentry = entries[slot];
            long now = System.currentTimeMillis();
            cacheentry.drawable = drawable;
            cacheentry.timestamp = now;
            cacheentry.key = key;
        }
    }

}
