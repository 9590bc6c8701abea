/*
 * Mutable holder of a tag, a value, a count and an index. The setters store values unchanged, and
 * the ints default to 0.
 */
package com.misato.model;

public final class TagInfo {
    private String tag;
    private String value;
    private int count;
    private int index;

    public final int getIndex() {
        return index;
    }

    /**
     * The index is stored as given and is not checked against any bounds.
     */
    public final void setIndex(int value) {
        index = value;
    }

    public final void setTag(String value) {
        tag = value;
    }

    public final String getValue() {
        return value;
    }

    public final void setCount(int value) {
        count = value;
    }

    public final void setValue(String value) {
        this.value = value;
    }

    public final int getCount() {
        return count;
    }
}
