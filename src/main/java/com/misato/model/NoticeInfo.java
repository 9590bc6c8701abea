/*
 * Notice record that mixes private fields behind accessors with public fields that callers read
 * and write directly.
 */
package com.misato.model;

import java.util.ArrayList;

public final class NoticeInfo {
    private String tag;
    private int count;
    private int mode;
    /**
     * Created on the first getItems call, so getItems never returns null. The raw ArrayList
     * accepts any element type.
     */
    private ArrayList items = null;

    public final ArrayList getItems() {
        if (items == null) {
            items = new ArrayList();
        }
        return items;
    }

    public NoticeInfo() {
        // mode starts at 1 instead of 0; count and the public numeric fields keep their zero
        // defaults.
        this.mode = 1;
    }

    public final void setMode(int value) {
        mode = value;
    }

    public final void setTag(String value) {
        tag = value;
    }

    public final int getMode() {
        return mode;
    }

    public final void setCount(int value) {
        count = value;
    }

    public final int getCount() {
        return count;
    }

    public final String getTag() {
        return tag;
    }

    public String iconName;
    public int level;
    public long updateTime;
    public String label;
    public CharSequence description;
    public String url;
}
